/*
 * Tracks a creative id for one ad format. It pulls JSON from the ad object through CidParser,
 * using the config details and reflection id, and reads info.metadata.raw_ad_creative_id from it.
 * Every other accessor returns a fixed value.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class CreativeIdTracker(
    private val format: AdFormat,
    private val config: NetworkConfig,
    private val reflectionId: NetworkDecisionType
) : AdViewHolder<Any>() {

    private var rawCreativeId: String? = null


    override fun updateCreativeId(adView: WeakReference<out Any>) {
        val details = config.details
        val data: JSONObject? = CidParser.extractJson(
            reflectionId,
            adView.get(),
            details.getMe(),
            details.getKeys(),
            details.getActualMd(AdSdk.ADCOLONY, format)
        )
        // When extraction yields null or lacks info.metadata, the previously stored id is kept.
        // When metadata exists but lacks the key, optString stores "".
        data?.let {
            it.optJSONObject("info")?.optJSONObject("metadata")?.let { metadata ->
                rawCreativeId = metadata.optString("raw_ad_creative_id")
            }
        }
    }

    override fun getType(): CreativeType {
        return CreativeType.UNKNOWN
    }

    override fun getCreativeId(): String {
        // Returns "" until an id has been found.
        return rawCreativeId.orEmpty()
    }

    override fun getData(): Nothing? {
        return null
    }

    override fun release() {
    }

    override fun getAdditionalData(): Nothing? {
        return null
    }

    override fun clear() {
    }
}
