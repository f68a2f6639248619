/*
 * Builds interstitial ad settings from a JSON object through the companion's fromJson, falling
 * back to defaults when a key is absent or holds a non-positive number. Equality, hashing and the
 * string form cover all three fields, so instances compare by value.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.config

import org.json.JSONObject

internal class InterstitialWidgetSettings(
    val adCacheTTLSeconds: Long,
    val fillTimeoutSeconds: Long,
    val closeAdAfterClick: Boolean
) {
    companion object {

        fun fromJson(json: JSONObject): InterstitialWidgetSettings {
            // An absent key gives false, the same as the optBoolean fallback.
            val closeAdAfterClick = if (json.has("inAppInterstitialCloseAdAfterClick")) {
                json.optBoolean("inAppInterstitialCloseAdAfterClick", false)
            } else {
                false
            }
            // Zero and negative values are treated like a missing key: 0 or -5 becomes 3600 below,
            // while 120 stays 120.
            val cacheTTL = if (json.has("inAppInterstitialAdCacheTTLSeconds")) {
                json.optLong("inAppInterstitialAdCacheTTLSeconds", 0L)
            } else {
                0L
            }

            // 1 hour cache
            val adCacheTTLSeconds = if (cacheTTL > 0) cacheTTL else 3600L

            // This reads the fill timeout; 0 or less falls back to 5 seconds below.
            val ttl = if (json.has("inAppInterstitialFillTimeoutSeconds")) {
                json.optLong("inAppInterstitialFillTimeoutSeconds", 0L)
            } else {
                0L
            }
            // 5 seconds
            val interstitialFillTimeoutSeconds = if (ttl > 0) ttl else 5L
            return InterstitialWidgetSettings(
                adCacheTTLSeconds,
                interstitialFillTimeoutSeconds,
                closeAdAfterClick
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialWidgetSettings) return false

        if (closeAdAfterClick != other.closeAdAfterClick) return false
        if (adCacheTTLSeconds != other.adCacheTTLSeconds) return false
        return fillTimeoutSeconds == other.fillTimeoutSeconds
    }

    override fun hashCode(): Int {
        // Fields are combined in a fixed order with the 31 multiplier, so instances that equals
        // treats as equal always get the same hash.
        var result = closeAdAfterClick.hashCode()
        result = 31 * result + adCacheTTLSeconds.hashCode()
        result = 31 * result + fillTimeoutSeconds.hashCode()
        return result
    }

    override fun toString(): String = "InterstitialWidgetSettings(closeAdAfterClick=$closeAdAfterClick, adCacheTTLSeconds=$adCacheTTLSeconds, fillTimeoutSeconds=$fillTimeoutSeconds)"
}
