/*
 * Loads two nested settings objects, "obj" and "data", from the sub-object for adFormat. The init
 * block selects that sub-object and then calls loadAll. Each loader parses its key through Gson
 * into a model, or falls back to a no-argument instance. Callers read the results through the
 * read-only objDetails and dataDetails properties.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

internal open class ConfigDataHolder(obj: JSONObject?, adFormat: String?) : JsonConfigBase(obj, adFormat) {

    val gson: Gson = GsonBuilder().create()

    var json: JSONObject? = JSONObject()

    /**
     * Here json becomes null when the format key is missing. The safe calls in the loaders then
     * give null, so both loaders use their no-argument defaults.
     */
    init {
        if (obj != null && obj.has(adFormat)) {
            json = obj.optJSONObject(adFormat)
        } else {
            json = null
        }
        loadAll()
    }

    /**
     * The private lateinit backing field keeps callers from replacing the value. Reading
     * objDetails before loadObjDetails has run throws.
     */
    private lateinit var objConfig: RefGenericConfigAdNetworksDetails
    val objDetails: RefGenericConfigAdNetworksDetails
        get() = objConfig

    fun loadObjDetails() {
        val details = json?.optJSONObject("obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        objConfig = details ?: RefGenericConfigAdNetworksDetails()
    }

    private lateinit var dataConfig: RefStringConfigAdNetworksDetails
    val dataDetails: RefStringConfigAdNetworksDetails
        get() = dataConfig

    fun loadDataDetails() {
        val details = json?.optJSONObject("data")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefStringConfigAdNetworksDetails::class.java
            )
        }
        dataConfig = details ?: RefStringConfigAdNetworksDetails()
    }

    /**
     * Runs during construction from the init block, so a subclass override runs before that
     * subclass's own properties are initialized.
     */
    open fun loadAll() {
        loadObjDetails()
        loadDataDetails()
    }
}
