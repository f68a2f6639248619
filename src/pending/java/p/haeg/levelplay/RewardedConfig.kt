/*
 * Rewarded-format config. Retry count, timeout and delay come from a reader built once from the
 * constructor JSON. The "rm" section is reparsed into details on every config update.
 */
package p.haeg.levelplay

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

class RewardedConfig(
    jsonData: JSONObject,
) : FormatConfigBase(jsonData, "rewarded"),
    ConfigHolder {

    private val rewardedConfig = FormatConfigReader(jsonData, "rewarded")

    override val retryCount: Int
        get() = rewardedConfig.retryCount

    override val timeoutMs: Int
        get() = rewardedConfig.timeoutMs
    override val delayMs: Int
        get() = rewardedConfig.delayMs

    /**
     * Stays null until the first onConfigUpdated call.
     */
    var details: RefStringConfigAdNetworksDetails? = null

    override fun onConfigUpdated() {
        super.onConfigUpdated()
        parseDetails()
    }

    private fun parseDetails() {
        // An absent "rm" object yields a default instance, so after an update details is never
        // null.
        details = json.optJSONObject("rm")
            ?.let { gson.fromJson(it.toString(), RefStringConfigAdNetworksDetails::class.java) }
            ?: RefStringConfigAdNetworksDetails()
    }
}
