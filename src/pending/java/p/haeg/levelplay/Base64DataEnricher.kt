/*
 * Enriches tag and HTML data by decoding Base64 content. Each data type is paired with a lambda
 * that logs the raw text and returns its decoded form, and both pairs are handed with the callback
 * to runEnrichment from the base class, which was given the dispatcher.
 */
package p.haeg.levelplay

import android.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.Pair

class Base64DataEnricher(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : DataEnricherBase(coroutineDispatcher),
    DataEnricher {
    override fun enrich(
        params: EnrichParams,
        dataEnricherCallback: DataEnricherCallback
    ) {
        runEnrichment(
            params,
            dataEnricherCallback,
            Pair(DataType.TAG) {
                Logger.instance.logData(params.getTagData())
                decodeBase64IfValid(params.getTagData())
            },
            Pair(DataType.HTML) {
                Logger.instance.logData(params.getHtmlData())
                decodeBase64IfValid(params.getHtmlData())
            }
        )
    }

    /**
     * Null stays null, and the input comes back unchanged when it is empty, fails the isBase64
     * check or cannot be decoded; only a successful decode yields the UTF-8 text.
     */
    private fun decodeBase64IfValid(data: String?): String? {
        if (data == null) {
            return null
        }
        if (data.isNotEmpty() && AppUtils.instance.isBase64(data)) {
            try {
                return Base64.decode(data, Base64.DEFAULT).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
            return data
        }
        return data
    }
}
