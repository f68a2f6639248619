/*
 * Pulls identifying values out of an attached AdMob banner view, using a banner config taken from
 * ConfigRegistry at construction and again on each refresh. When a view is attached and nothing is
 * stored yet, the CID parse runs first. A hit switches the response type to JSON, keeps the result
 * as raw data and runs the regex match. Without a hit, the MRAID path tries the JSON-config parse
 * and then a second decision type. Getters expose the stored fields, and reset clears them so the
 * next attachment extracts again.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

internal class AdMobBannerHandler(private val mediatorSdk: AdSdk) :
    AdViewHolder<Any>() {

    private var mediatorConfig: BannerConfig? = null
    private var extractedValue: String? = null
    private var matchedValue: String = ""

    private var responseDataType: ResponseDataType = ResponseDataType.MRAID

    private val isProcessing = AtomicBoolean(false)

    private var rawData: JSONObject? = null

    init {
        loadConfig()
    }

    fun extractValueByRegex(from: String): String? {
        val regexConfig = mediatorConfig?.getStringConfig() ?: return null
        val regex = regexConfig.getReg()
        // Takes the whole first regex match, splits it on '=', and returns the second piece. For
        // example, "cid=abc" gives "abc". Trailing empty pieces are dropped, so "cid=" and a match
        // without '=' both give null.
        return Regex(regex!!).find(from)?.groups?.get(0)?.value?.split("=")?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
    }

    override fun onRefresh() {
        loadConfig()
    }

    private fun extractMatchFrom(objectToSearchIn: Any?) {
        // Only the first non-empty match is kept. A null regex result is stored as "", so a later
        // call tries again.
        if (matchedValue.isNotEmpty()) return
        mediatorConfig?.findMatch(objectToSearchIn, mediatorSdk, AdFormat.BANNER)?.let { match ->
            matchedValue = extractValueByRegex(match).orEmpty()
        }
    }

    private fun extractBannerValue(objectToSearchIn: Any?) {
        // A call made while another is running returns at once. The finally block clears the flag,
        // even after the early return below or an exception.
        if (isProcessing.get()) return

        isProcessing.set(true)
        try {
        val bannerJsonConfig = mediatorConfig?.getJsonConfig()
        if (bannerJsonConfig != null) {
            if (objectToSearchIn == null) return

            CidParser.parse(
                NetworkDecisionType.ADMOB_BANNER_JSON,
                objectToSearchIn,
                bannerJsonConfig.getMe(),
                bannerJsonConfig.getKeys(),
                bannerJsonConfig.getActualMd(mediatorSdk, AdFormat.BANNER)
            )?.let { // outerObj
                // An empty optString result becomes null, so extractedValue never holds "".
                val valueToExtract =
                    it.optString(bannerJsonConfig.getValue()).ifEmpty {
                        null
                    }
                extractedValue = valueToExtract
            } ?: run {

                // This runs only when the first parse returned null, and retries with the second
                // decision type.
                val oldValueToExtract =
                    CidParser.parse(
                        NetworkDecisionType.ADMOB_BANNER_JSON_2,
                        objectToSearchIn,
                        bannerJsonConfig.getMe(),
                        bannerJsonConfig.getKeys(),
                        bannerJsonConfig.getActualMd(mediatorSdk, AdFormat.BANNER)
                    )?.optString(bannerJsonConfig.getValue())?.ifEmpty {
                        null
                    }

                extractedValue = oldValueToExtract
            }

        }
        } finally {
            isProcessing.set(false)
        }
    }


    override fun getMatchedValue(): String = matchedValue

    override fun getAdType(): AdInstanceKey {
        return AdInstanceKey.NATIVE_BANNER_AD
    }

    override fun getExtractedValue(): String? = extractedValue

    /**
     * Restores the construction-time state, except that mediatorConfig is kept.
     */
    override fun reset() {
        extractedValue = null
        isProcessing.set(false)
        rawData = null
        matchedValue = ""
        responseDataType = ResponseDataType.MRAID

    }

    override fun getData(): JSONObject? {
        return rawData
    }

    private fun loadConfig() {
        // The cast throws if the registry returns a different config type or null, because the
        // target type is non-null.
        this.mediatorConfig =
            ConfigRegistry.getInstance()
                .getConfig(AdSdk.ADMOB, AdFormat.BANNER) as BannerConfig
    }

    override fun onAdViewAttached(adView: WeakReference<Any>) {
        if (adView.get() == null) return
        // Extraction runs at most once until reset clears both fields.
        if (rawData == null && extractedValue == null) {
            val cidConfig = mediatorConfig?.getCidConfig()

            val cidResponse = cidConfig?.let {
                CidParser.parse(
                    NetworkDecisionType.ADMOB_BANNER,
                    adView.get(),
                    cidConfig.getMe(),
                    cidConfig.getKeys(),
                    cidConfig.getMd()
                )
            }

            if (cidResponse != null) {
                responseDataType = ResponseDataType.JSON
                rawData = cidResponse
                extractMatchFrom(adView.get())
            }
            // This is still MRAID only when the CID parse found nothing, since a hit switches the
            // type to JSON.
            if (responseDataType == ResponseDataType.MRAID) extractBannerValue(adView.get())
        }
    }
}
