/*
 * Wraps a BidMachine banner for the mediation layer. The constructor describes it as
 * BID_MACHINE/BANNER network data. init then reads the BidMachine banner config into bidMachineAd
 * before setupAdNetwork runs, and refreshAdapter reads it again. When an ad loads, the view and
 * the config's WebView details go to the decision builder, which reports the WebView it finds to
 * webViewListener.
 */
package p.haeg.levelplay

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.saa

class BidMachineBanner(adNetworkParams: AdNetworkParams) : BannerAdNetwork(
    adNetworkParams,
    createAdapter(adNetworkParams),
    false
) {

    /**
     * Null when no config is registered or it is not an AdConfig; then no banner view is built and
     * onAdLoaded passes a null md.
     */
    var bidMachineAd: AdConfig? = null

    init {
        // Runs before setupAdNetwork so the config is already read when setup starts.
        fetchAdapter()
        setupAdNetwork(
            adNetworkParams.ad,
            adNetworkParams.mediationParams,
            null,
            null
        )
    }

    override fun createBannerView(adView: Any?, mediatorListener: MediatorExtra?) {
        // Either being null leaves bannerAdView as it was.
        if (adView == null || (mediatorListener == null)) return
        bannerAdView = bidMachineAd?.let {
            val bannerAdFormat = AdFormat.BANNER
            BannerViewHandler(adView, null, bannerAdFormat, mediatorListener, BannerConfigProvider(bannerAdFormat, it), adViewCallbacks)
        }
    }

    override fun refreshAdapter() {
        // The base refresh runs first, then the config is read again so it matches the current
        // AdNetworkConfigs.
        super.refreshAdapter()
        fetchAdapter()
    }

    override fun onAdLoaded(adNetworkView: Any) {
        super.onAdLoaded(adNetworkView)
        val wvDetails = bidMachineAd?.getWvDetails()

        NetworkDecisionBuilder.buildDecision(
            NetworkDecisionType.BID_MACHINE_BANNER_WV,
            WebView::class.java,
            adNetworkView,
            wvDetails?.getMd(),
            { webView: WebView -> notifyWebViewReady(this, webView) }
        )
    }

    fun fetchAdapter() {
        val config = AdNetworkConfigs.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.BANNER)
        bidMachineAd = config as? AdConfig
    }

    companion object {
        fun createAdapter(adNetworkParams: AdNetworkParams) = AdNetworkDataWrapper(
            AdNetworkData(
                adNetworkParams.networkName,
                adNetworkParams.appKey,
                AdSdk.BID_MACHINE,
                emptyList(),
                AdFormat.BANNER,
                saa.i(adNetworkParams),
                adNetworkParams.mediationParams.mediatorInstanceId,
                null
            )
        )

        /**
         * Lives in the companion, so the banner instance is passed in explicitly.
         */
        private fun notifyWebViewReady(banner: BidMachineBanner, webView: WebView) {
            banner.webViewListener.onWebViewLoaded(webView)
        }
    }

}
