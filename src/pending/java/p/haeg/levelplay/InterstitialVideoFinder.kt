/*
 * Walks a Prebid dialog field by field to its InterstitialVideo: the dialog's
 * interstitialController, then its bidInterstitialView, then that view's interstitialVideo. A null
 * dialog or any missing link ends the chain with null.
 */
package p.haeg.levelplay

import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

internal class InterstitialVideoFinder(private val dialog: Any?) : () -> InterstitialVideo? {
    override fun invoke(): InterstitialVideo? {
        // Both Prebid classes must be loadable before their class literals are used below;
        // otherwise the result is null.
        if (!ClassLookup.exists("org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface") || !ClassLookup.exists(
                "org.prebid.mobile.api.rendering.InterstitialView"
            )
        ) {
            return null
        }
        val controller = dialog?.let {
            ResultUtils.getFieldValue(
                it,
                "interstitialController",
                PrebidMobileInterstitialControllerInterface::class.java
            )
        }
        val view = controller?.let {
            ResultUtils.findFieldValue(it, "bidInterstitialView", InterstitialView::class.java)
        }
        return view?.let {
            ResultUtils.findFieldValue(it, "interstitialVideo", InterstitialVideo::class.java)
        }
    }
}
