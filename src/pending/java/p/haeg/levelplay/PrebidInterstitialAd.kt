/*
 * Wires a Prebid interstitial into the interstitial base. On construction it fetches the Prebid
 * interstitial ops from AdRegistry and attaches the ad. On load it may locate an MRAID WebView
 * inside the ad, and on display it records the impression and may locate the interstitial dialog.
 * Both lookups use NetworkDecisionBuilder with keys from the ops config. Refreshing config fetches
 * the ops again, and release also resets the displayer.
 */
package p.haeg.levelplay

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlin.collections.emptyList
import org.prebid.mobile.rendering.interstitial.AdInterstitialDialog
import unnamed.HashUtils

/**
 * The ad config is built from the params with an empty list and a hash of the params, and HTML5
 * ads are marked unsupported.
 */
internal class PrebidInterstitialAd(
    adNetworkParams: AdNetworkParams
) : InterstitialAdBase(
    adNetworkParams,
    AdConfigWrapper(
        AdConfig(
            adNetworkParams.adUnit,
            adNetworkParams.placementId,
            AdSdk.PREBID,
            emptyList(),
            AdFormat.INTERSTITIAL,
            HashUtils.hash(adNetworkParams),
            adNetworkParams.adSession.extraData,
            null
        )
    ),
    isHtml5AdSupported = false
) {
    private var interstitialOps: PrebidInterstitialOps? = null
    private val interstitialDisplayer: InterstitialDisplayer = InterstitialDisplayer(adNetworkParams)

    /**
     * The ops are fetched before attachAd, so interstitialOps is set before any ad event reaches
     * onAdLoaded or onAdDisplayed.
     */
    init {
        loadPrebidInterstitial()
        attachAd(adNetworkParams.adView, adNetworkParams.adSession, null, AdEventListener())
    }

    private fun resetDisplayer() {
        interstitialDisplayer.reset()
    }

    private fun loadPrebidInterstitial() {
        // The cast is unchecked, so the registry must hold a PrebidInterstitialOps for PREBID and
        // INTERSTITIAL; a null or other type throws here.
        interstitialOps = AdRegistry.getInstance()
            .find(AdSdk.PREBID, AdFormat.INTERSTITIAL) as PrebidInterstitialOps
    }

    override fun createExtractionHandler(adView: Any?, mediatorExtraData: MediatorExtra?) {
        // session.adData must be an AdDataPayloadImpl, because the cast throws for any other type.
        handler = ExtractionHandler(
            ViewWrapper(adView),
            configWrapper?.adConfig?.activities,
            session.adData as AdDataPayloadImpl,
            mediatorExtraData,
            null,
            eventBus
        )
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        // The WebView lookup runs only when the ops carry an MRAID WebView config, and its result
        // goes to listener::onResult.
        interstitialOps?.mraidWebViewConfig?.let { config ->
            NetworkDecisionBuilder.build(
                NetworkDecisionType.PREBID_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                adNetworkView,
                config.md,
                listener::onResult
            )
        }
    }

    override fun onAdDisplayed(view: Any?) {
        // The impression is recorded before the display event is posted.
        trackImpression(session.session.uuid)
        eventBus.post(EventType2.ON_AD_DISPLAYED, view)

        // Returning early keeps AdInterstitialDialog::class from being referenced when Prebid's
        // rendering classes are not on the classpath.
        if (!ClassAvailability.isClassAvailable("org.prebid.mobile.rendering.interstitial.AdInterstitialDialog")) return
        interstitialOps?.mraidDialogConfig?.let { config ->
            NetworkDecisionBuilder.build(
                NetworkDecisionType.PREBID_INTERSTITIAL_MRAID_DIALOG,
                AdInterstitialDialog::class.java,
                view,
                config.md
            ) { (it as? AdInterstitialDialog)?.let {
                // The result is passed on only when it really is an AdInterstitialDialog; anything
                // else is dropped.
                onDialogDisplayed(it)
            } }
        }
    }

    private fun onDialogDisplayed(dialog: AdInterstitialDialog) {
        eventBus.post(EventType2.ON_AD_DIALOG_DISPLAYED, dialog)
    }

    /**
     * Activity changes are ignored for this ad type.
     */
    override fun onActivityChanged(activity: Activity?) {}

    override fun refreshConfig() {
        super.refreshConfig()
        // Fetching again after the base refresh lets later loads and displays use the current ops
        // config.
        loadPrebidInterstitial()
    }

    override fun release() {
        super.release()
        resetDisplayer()
    }
}
