/*
 * Reads the "rewarded" section of an AdMob JSON config into typed detail objects. Construction
 * calls parseConfig, which runs the base parse and then reads the tag, obj, epdpc and adpc
 * sub-objects. Each sub-object is deserialized with gson, or replaced by an empty default when
 * absent. Timeout, retry and cache values come from a FormatConfigReader over the same section.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

internal class AdMobRewardedConfig(adMobObj: JSONObject?) :
    BaseAdConfig(NetworkDecisionType.ADMOB_REWARDED_CID, adMobObj, "rewarded"),
    ConfigHolder {

    // OBJ
    private var genericConfig: RefGenericConfigAdNetworksDetails? = null
    /**
     * These fields are declared above init, so their null initializers run before parseConfig
     * fills them in. If they were declared after init, they would overwrite the parsed values.
     */
    private var dynamicPollerConfig: RefDynamicPollerConfigAdNetworksDetails? = null

    private var adpcConfig: RefDynamicPollerConfigAdNetworksDetails? = null
    private val parser = FormatConfigReader(adMobObj, "rewarded")

    init {
        // The parse helpers dereference adObject with !!, so it must be non-null when parseConfig
        // runs.
        if (adMobObj != null && adMobObj.has("rewarded")) {
            adObject = adMobObj.optJSONObject("rewarded")
        }
        parseConfig()
    }
    override fun getLoadTimeout(): Int {
        return parser.getLoadTimeout()
    }

    override fun getRetryCount(): Int {
        return parser.getRetryCount()
    }

    override fun getCacheTime(): Int {
        return parser.getCacheTime()
    }

    override fun parseConfig() {
        // The base parse runs first, then the four sections. Because a missing section yields an
        // empty default, the config fields are non-null after construction.
        super.parseConfig()
        parseTag()
        parseObj()
        parseEpdpc()
        parseAdpc()
    }

    fun getDynamicPollerConfig(): RefDynamicPollerConfigAdNetworksDetails? = dynamicPollerConfig
    fun getGenericConfig(): RefGenericConfigAdNetworksDetails? = genericConfig

    private fun parseAdpc() {
        val adpcObject = adObject!!.optJSONObject("adpc")
        if (adpcObject == null) {
            adpcConfig = RefDynamicPollerConfigAdNetworksDetails()
            return
        }
        adpcConfig =
            gson.fromJson(adpcObject.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
    }
    private fun parseEpdpc() {
        val epdpcObject = adObject!!.optJSONObject("epdpc")
        if (epdpcObject == null) {
            dynamicPollerConfig = RefDynamicPollerConfigAdNetworksDetails()
            return
        }
        dynamicPollerConfig =
            gson.fromJson(epdpcObject.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
    }

    private fun parseObj() {
        val objObject = adObject!!.optJSONObject("obj")
        if (objObject == null) {
            genericConfig = RefGenericConfigAdNetworksDetails()
            return
        }
        genericConfig =  gson.fromJson(objObject.toString(), RefGenericConfigAdNetworksDetails::class.java)
    }

    private fun parseTag() {
        val tagObject = adObject!!.optJSONObject("tag")
        if (tagObject == null) {
            tagConfig = RefJsonConfigAdNetworksDetails()
            return
        }
        tagConfig =
            gson.fromJson(tagObject.toString(), RefJsonConfigAdNetworksDetails::class.java)
    }
}
