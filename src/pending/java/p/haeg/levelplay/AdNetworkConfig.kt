/*
 * Selects the JSON section for one ad format and turns its "obj", "wv" and "data" sub-objects into
 * details objects with Gson. Any sub-object that is absent or is not a JSON object gets a default
 * instance instead. parseAll sets all three lateinit fields during construction.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

open class AdNetworkConfig(data: JSONObject?, adFormat: String) :
    JsonConfigBase(data, adFormat) {

    /**
     * Gson and json are declared above the init block, so both are ready when parseAll runs,
     * because property initializers and init blocks execute in source order.
     */
    val gson: Gson = GsonBuilder().create()
    lateinit var obj: RefGenericConfigAdNetworksDetails
    lateinit var wv: RefGenericConfigAdNetworksDetails
    lateinit var data: RefStringConfigAdNetworksDetails

    var json: JSONObject? = JSONObject()

    init {
        // Here data is the constructor JSON, not the field. Without a matching key, json stays an
        // empty object and each section falls back to its default.
        if (data?.has(adFormat) == true) {
            json = data.optJSONObject(adFormat)
        }
        parseAll()
    }

    open fun parseAll() {
        parseObj()
        parseWv()
        parseData()
    }

    private fun parseObj() {
        obj = json?.optJSONObject("obj")
            ?.let { gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java) }
            ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseWv() {
        wv = json?.optJSONObject("wv")
            ?.let { gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java) }
            ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseData() {
        data = json?.optJSONObject("data")
            ?.let { gson.fromJson(it.toString(), RefStringConfigAdNetworksDetails::class.java) }
            ?: RefStringConfigAdNetworksDetails()
    }
}
