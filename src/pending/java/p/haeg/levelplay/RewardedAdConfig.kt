/*
 * Reads the "rewarded" section of a config JSON. Counts and timeout come from FormatConfigReader,
 * while the "raw" and "wv" sub-objects are parsed with Gson into string and generic network
 * details during construction.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject
import unnamed.TextUtils

class RewardedAdConfig(configJson: JSONObject?) : ConfigHolder {

    val adapterConfig = FormatConfigReader(
        configJson,
        "rewarded"
    )

    private val gson = TextUtils.createGson()
    /**
     * An absent section becomes an empty object, so both loaders fall back to default details.
     */
    private var rawJson: JSONObject = configJson?.optJSONObject("rewarded") ?: JSONObject()

    /**
     * Must stay below the gson and rawJson declarations, because initializers run in order and
     * loadConfigs reads both.
     */
    init {
        loadConfigs()
    }

    override fun getAdCount() = adapterConfig.adCount

    override fun getMaxCount() = adapterConfig.maxCount

    override fun getTimeout() = adapterConfig.timeout

    lateinit var stringDetails: RefStringConfigAdNetworksDetails
    lateinit var genericDetails: RefGenericConfigAdNetworksDetails

    private fun loadConfigs() {
        loadStringDetails()
        loadGenericDetails()
    }

    private fun loadStringDetails() {
        val rawObj = rawJson.optJSONObject("raw")
        if (rawObj == null) {
            stringDetails = RefStringConfigAdNetworksDetails()
            return
        }
        stringDetails = gson.fromJson(
            rawObj.toString(),
            RefStringConfigAdNetworksDetails::class.java
        )
    }

    private fun loadGenericDetails() {
        val wvObj = rawJson.optJSONObject("wv")
        if (wvObj == null) {
            genericDetails = RefGenericConfigAdNetworksDetails()
            return
        }
        genericDetails = gson.fromJson(
            wvObj.toString(),
            RefGenericConfigAdNetworksDetails::class.java
        )
    }
}
