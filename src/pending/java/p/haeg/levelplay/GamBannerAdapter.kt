/*
 * Adapts a GAM banner to the AdNetworkAdapter2 base. The companion builds its ad config, init
 * starts the ad, and attachAdView wraps the view in a GamBannerView tracker. The GAM adapter
 * passed to that tracker starts as null and is set only in reinitialize. getAdJson reports any
 * impression data before it returns the holder's data.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.saa

class GamBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter2(adNetworkParams, createAdapter(adNetworkParams), true) {

    companion object {
        private fun createAdapter(params: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfig(
                    params.adUnitId,
                    params.mediatorSdk,
                    AdSdk.GAM,
                    emptyList(),
                    AdFormat.BANNER,
                    saa.i(params),
                    params.extraParams.identifier,
                    null
                )
            )
        }
    }

    private var gamAdapter: GamAdapterBase? = null

    init {
        initAd(adNetworkParams.adObject, adNetworkParams.extraParams, null)
    }

    override fun getAdJson(data: Any): JSONObject? {
        adTracker?.impressionData?.let {
            eventReporter?.onImpressionData(it)
        }
        // The holder's data is returned only if it is a JSONObject; any other type, or a missing
        // tracker or holder, gives null.
        return when (val adData = adTracker?.adHolder?.data) {
            is JSONObject -> adData
            else -> null
        }
    }

    override fun attachAdView(adView: Any?, mediatorExtraData: MediatorExtra?) {
        try {
            // Without mediator data no tracker is built, and any earlier adTracker stays in place.
            if (mediatorExtraData == null) return
            // The cast to AdViewHolder throws if the holder is null or another type; the catch
            // logs that instead of passing it on.
            adTracker = GamBannerView(
                adView,
                mediatorExtraData,
                gamAdapter,
                networkParams.adHolder as AdViewHolder,
                networkParams.isAutoRefresh
            )
        } catch (ex: Exception) {
            ExceptionLogger.log(ex)
        }
    }

    override fun getViewOrNull(view: Any?): Void? {
        return null
    }

    private fun loadGamAdapter() {
        // The cast throws if the registry returns null or an adapter of another type.
        gamAdapter = AdapterRegistry.getInstance().getAdapter(AdSdk.GAM, AdFormat.BANNER) as GamAdapterBase
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        return networkParams.adHolder?.data
    }

    override fun reinitialize() {
        super.reinitialize()
        loadGamAdapter()
    }
}
