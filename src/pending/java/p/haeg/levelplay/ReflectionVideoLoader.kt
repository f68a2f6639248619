/*
 * Gets an InterstitialVideo from the dialog through the PREBID_INTERSTITIAL_VAST_DIALOG reflection
 * lookup, using the reflection vastMD value, which may be null. Results that are not a video
 * become null.
 */
package p.haeg.levelplay

import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

internal class ReflectionVideoLoader(
    private val dialog: Any?,
    private val extractor: VastDialogExtractor
) {
    fun load(): InterstitialVideo? {
        return NetworkDecisionBuilder.findInObject(
            ReflectionKey.PREBID_INTERSTITIAL_VAST_DIALOG, InterstitialVideo::class.java,
            dialog, extractor.config?.reflectionDetails()?.vastMD,
        ) as? InterstitialVideo
    }
}
