/*
 * Builds per-ad-format bidding settings from a JSON object whose keys are ad formats. The
 * constructor selects the sub-object for adFormat and then calls loadAll, which fills each
 * lateinit field by running one loader per key. Each loader converts its nested object into a
 * model through Gson, or falls back to a fixed default when that object is absent. Timeout, retry
 * and cache values come instead from a FormatConfigReader, which uses "rewarded" when no format is
 * given. The last three getters read biddingTimingDetail, so they work only after loadAll has run.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

internal open class BiddingConfig(obj: JSONObject?, adFormat: String?) : ConfigHolder {
    private val config = FormatConfigReader(obj, adFormat ?: "rewarded")

    /**
     * These three overrides pass straight through to FormatConfigReader and do not read json or
     * any field filled by loadAll.
     */
    override fun getTimeoutSeconds()     = config.getTimeoutSeconds()
    override fun getRetryCount()         = config.getRetryCount()
    override fun getCacheSize()          = config.getCacheSize()

    /**
     * gson and json must be declared above the init block, because Kotlin runs initializers in
     * order and loadAll reads both.
     */
    private val gson = GsonBuilder().create()

    private var json: JSONObject? = JSONObject()

    /**
     * Unlike config, this lookup uses adFormat as given, with no "rewarded" fallback. When the key
     * is missing, json stays an empty object, so every loader gets null and uses its default.
     */
    init {
        if (obj != null && obj.has(adFormat)) {
            json = obj.optJSONObject(adFormat)
        }
        loadAll()
    }

    lateinit var biddingInfoObj: RefGenericConfigAdNetworksDetails
    fun loadBiddingInfo() {
        // optJSONObject returns null when the key is missing or is not an object. The object is
        // turned back into text and parsed by Gson into the model, and a parse exception is not
        // caught here.
        val details = json?.optJSONObject("b_i_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        // When the Elvis operator fires, the field gets a default built from literal constructor
        // values, so the lateinit field is always set once this loader runs.
        biddingInfoObj = details
            ?: RefGenericConfigAdNetworksDetails(3, 0, 0, null)
    }

    lateinit var biddingDataObj: RefGenericConfigAdNetworksDetails
    fun loadBiddingData() {
        val details = json?.optJSONObject("b_d_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        biddingDataObj = details
            ?: RefGenericConfigAdNetworksDetails(7, 0, 0, null)
    }


    lateinit var legacyBiddingInfoObj: RefGenericConfigAdNetworksDetails
    fun loadLegacyBiddingInfo() {
        val details = json?.optJSONObject("l_b_i_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        legacyBiddingInfoObj = details
            ?: RefGenericConfigAdNetworksDetails(5, 0, 0, null)
    }

    lateinit var legacyBiddingDataObj: RefGenericConfigAdNetworksDetails
    fun loadLegacyBiddingData() {
        val details = json?.optJSONObject("l_b_d_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        legacyBiddingDataObj = details
            ?: RefGenericConfigAdNetworksDetails(5, 0, 0, null)
    }

    lateinit var biddingTimingDetail: RefGenericConfigAdNetworksDetails
    fun loadBiddingTimingDetail() {
        val details = json?.optJSONObject("b_t_d_c")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        // getVastMd, getJsonMd and getMd read this object, so when "b_t_d_c" is absent their
        // results come from these constructor values.
        biddingTimingDetail = details
            ?: RefGenericConfigAdNetworksDetails(30, 50, 3, null)
    }

    lateinit var networkDecisionObj: RefGenericConfigAdNetworksDetails
    fun loadNetworkDecision() {
        val details = json?.optJSONObject("n_d_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        networkDecisionObj = details
            ?: RefGenericConfigAdNetworksDetails(6, 0, 0, null)
    }

    lateinit var smashListenerObj: RefGenericConfigAdNetworksDetails
    fun loadSmashListener() {
        val details = json?.optJSONObject("s_l_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        smashListenerObj = details
            ?: RefGenericConfigAdNetworksDetails(7, 0, 0, null)
    }

    lateinit var weakRefObj: RefGenericConfigAdNetworksDetails
    fun loadWeakRef() {
        val details = json?.optJSONObject("wr_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        weakRefObj = details
            ?: RefGenericConfigAdNetworksDetails(0, 0, 0, null)
    }

    lateinit var expirationObj: RefGenericConfigAdNetworksDetails
    fun loadExpiration() {
        val details = json?.optJSONObject("exp_obj")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefGenericConfigAdNetworksDetails::class.java
            )
        }
        expirationObj = details
            ?: RefGenericConfigAdNetworksDetails(3, 0, 0, null)
    }

    lateinit var revenueData: RefJsonConfigAdNetworksDetails
    fun loadRevenueData() {
        val details = json?.optJSONObject("rv_j_d")?.let { jsonObj ->
            GsonInstrumentation.fromJson(
                gson,
                JSONObjectInstrumentation.toString(jsonObj),
                RefJsonConfigAdNetworksDetails::class.java
            )
        }
        // This loader uses the no-argument constructor as its fallback, unlike the generic
        // loaders, which pass explicit values.
        revenueData = details ?: RefJsonConfigAdNetworksDetails()
    }



    /**
     * Runs from the init block during construction, so an override runs before the subclass's own
     * field initializers. Reading any lateinit field before its loader has run throws
     * UninitializedPropertyAccessException.
     */
    open fun loadAll() {
        loadBiddingInfo()
        loadBiddingData()
        loadLegacyBiddingInfo()
        loadLegacyBiddingData()
        loadBiddingTimingDetail()
        loadNetworkDecision()
        loadSmashListener()
        loadWeakRef()
        loadExpiration()
        loadRevenueData()

    }

    /**
     * These getters convert the timing values to Int for callers.
     */
    fun getVastMd() = biddingTimingDetail.vastMD.toInt()

    fun getJsonMd() = biddingTimingDetail.jsonMD.toInt()

    fun getMd() = biddingTimingDetail.md.toInt()

}
