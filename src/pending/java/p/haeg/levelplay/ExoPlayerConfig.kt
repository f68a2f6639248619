/*
 * Reads two optional nested JSON objects and deserializes each with Gson into typed ad network
 * details. A missing object gives a default-constructed instance, so both fields end up non-null
 * once loadAll has run.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

open class ExoPlayerConfig(
    obj: JSONObject,
    adFormat: String
) : ConfigDataHolder(obj, adFormat) {

    /**
     * Lateinit fields: reading either before loadAll throws UninitializedPropertyAccessException.
     */
    lateinit var exoplayer: RefGenericConfigAdNetworksDetails
    lateinit var exoplayerDynamicPoller: RefDynamicPollerConfigAdNetworksDetails

    override fun loadAll() {
        // The base loading runs first, and the two readers below only run after it.
        super.loadAll()
        loadDynamicPollerConfig()
        loadExoPlayerConfig()
    }

    private fun loadExoPlayerConfig() {
        exoplayer = json?.optJSONObject("ex_obj")?.let { obj ->
            gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }

    private fun loadDynamicPollerConfig() {
        exoplayerDynamicPoller = json?.optJSONObject("ex_dpc")?.let { obj ->
            gson.fromJson(obj.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
        } ?: RefDynamicPollerConfigAdNetworksDetails()
    }

}
