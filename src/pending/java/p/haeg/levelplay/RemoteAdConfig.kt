/*
 * Reads one ad format's section from a remote JSON config and turns its "wv" and "nav" objects
 * into RefGenericConfigAdNetworksDetails with Gson. The init block loads the section first so both
 * parsers read from it. Either parser falls back to fixed default details when its object is
 * absent.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject
import unnamed.TextUtils2

/**
 * Class for parsing the remote ad configuration json
 * @param adConfigJson the remote ad configuration json
 * @param adFormat the ad format for which the configuration is needed
 */

internal class RemoteAdConfig(private val adConfigJson: JSONObject, private val adFormat: String) {

    private var gson = TextUtils2.createGson()
    private var adConfig: JSONObject = JSONObject()
    var webViewConfig: RefGenericConfigAdNetworksDetails? = null
        private set
    var navConfig: RefGenericConfigAdNetworksDetails? = null
        private set

    init {
        loadAdConfig()
        parseWebViewConfig()
        parseNavConfig()
    }

    private fun loadAdConfig() {
        // An unknown format gives an empty object, so both configs take their defaults.
        adConfig = adConfigJson.optJSONObject(adFormat) ?: JSONObject()
    }

    private fun parseNavConfig() {
        val navConfigJson = adConfig.optJSONObject("nav")
        if (navConfigJson == null) {
            // Used when "nav" is missing or not a JSON object.
            navConfig = RefGenericConfigAdNetworksDetails(3, 0, 0, null)
            return
        }
        navConfig =
            gson.fromJson(navConfigJson.toString(), RefGenericConfigAdNetworksDetails::class.java)
    }

    private fun parseWebViewConfig() {
        val wvConfigJson = adConfig.optJSONObject("wv")
        if (wvConfigJson == null) {
            // Used when "wv" is missing or not a JSON object.
            webViewConfig = RefGenericConfigAdNetworksDetails(10, 0, 0, null)
            return
        }
        webViewConfig =
            gson.fromJson(wvConfigJson.toString(), RefGenericConfigAdNetworksDetails::class.java)
    }


}
