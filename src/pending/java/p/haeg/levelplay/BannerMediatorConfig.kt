/*
 * Reads the banner ad configuration and, once the base class reports it loaded, turns its "m_obj"
 * JSON section into a RefGenericConfigAdNetworksDetails, so mediatorObject is only set after
 * onConfigLoaded has run.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

class BannerMediatorConfig(obj: JSONObject) : AdConfigBase(obj, "banner") {

    lateinit var mediatorObject: RefGenericConfigAdNetworksDetails

    override fun onConfigLoaded() {
        super.onConfigLoaded()
        parseMediatorObject()
    }

    fun parseMediatorObject() {
        val mediatorObjectJson = getConfigJson()?.run {
            optJSONObject("m_obj")
        }
        // A missing section and a null Gson result both fall back to an empty default object, so a
        // config without "m_obj" still leaves mediatorObject assigned.
        mediatorObject = if(mediatorObjectJson != null) {
            getGson()?.fromJson(
                mediatorObjectJson.toString(),
                RefGenericConfigAdNetworksDetails::class.java
            ) ?: RefGenericConfigAdNetworksDetails()
        } else {
            RefGenericConfigAdNetworksDetails()
        }
    }
}
