/*
 * Keeps process-wide ad session state and the SDK and ad format currently in use, with lookup of
 * sessions by UUID.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.UUID

internal object ImpressionRegistry {
    private val impressionsByKey = mutableMapOf<AdSession, Any>()
    private val impressionList = mutableListOf<AdSession>()

    /**
     * Starts as AdSdk.NONE and AdFormat.SPLASH_SCREEN until a caller assigns real values.
     */
    var currentSdk: AdSdk = AdSdk.NONE
    var currentFormat: AdFormat = AdFormat.SPLASH_SCREEN

    /**
     * Scans impressionList in order and returns the first session whose uuid equals the argument;
     * a null or unknown UUID gives null.
     */
    fun findImpression(impressionUuid: UUID?): AdSession? {
        return impressionList.find { it.uuid == impressionUuid }
    }

    fun closeImpression(impressionUuid: UUID?, status: Boolean, info: String?) {
        findImpression(impressionUuid)?.apply {
            player
            listener
        }
    }

    fun finishImpression(impressionUuid: UUID?, status: Boolean, info: String?) {
        findImpression(impressionUuid)?.apply {
            player
            listener
        }
    }
}
