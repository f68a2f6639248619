/*
 * Searches the foreground activity, or the fallback activity when none is current, for an
 * InterstitialVideo. It passes the configured foreground vastMD value, or 3 when config or details
 * are missing.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

internal class ForegroundVideoFetcher(private val extractor: VastDialogExtractor) {
    fun fetch(): InterstitialVideo? {
        val activity = ForegroundActivityManager.currentActivity() ?: ResultUtils.fallbackActivity()
        val versionCode = extractor.config?.foregroundDetails()?.vastMD ?: 3
        return NetworkDecisionBuilder.findInActivity(
            InterstitialVideo::class.java, activity, versionCode
        ) as? InterstitialVideo
    }
}
