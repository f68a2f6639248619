/*
 * Interstitial adapter for BIGO ads. Its config is built statically, before the superclass runs,
 * and names two BIGO activity classes plus player settings. The ad data is read from the tracker
 * stored on the network params. Mediator data is assembled only when a view, extra data and that
 * tracker are all present. Once the superclass has handled a created activity, the adapter posts a
 * player-data-ready event.
 */
package p.haeg.levelplay

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class BigoInterstitialAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter2(adNetworkParams, createConfig(adNetworkParams), false) {

    /**
     * These builders live in the companion because createConfig is evaluated as a superclass
     * constructor argument, before any instance exists.
     */
    companion object Factory2 {
        /**
         * Player data is JSON, extracted on Dispatchers.Default and delivered on Dispatchers.Main.
         * The BIGO interstitial media decision type serves as both the network decision type and
         * the tag.
         */
        fun createPlayerParams(adNetworkParams: AdNetworkParams): PlayerSetup = PlayerSetup(
            PlayerParams(
                moduleName = AdSdk.BIGO_ADS, format = AdFormat.INTERSTITIAL, dataType = AdDataType.JSON,
                adNetworkName = adNetworkParams.networkName, networkMd = NetworkDecisionType.BIGO_INTERSTITIAL_MEDIA,
                extractorDispatcher = Dispatchers.Default, callbackDispatcher = Dispatchers.Main,
                tag = NetworkDecisionType.BIGO_INTERSTITIAL_MEDIA.name,
                owner = PlayerConfigOwner.AD
            )
        )
        
        fun createConfig(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfig(
                    adObject = adNetworkParams.adObject, network = adNetworkParams.networkName, adSdk = AdSdk.BIGO_ADS,
                    activityClassNames = getActivityClassNames(), format = AdFormat.INTERSTITIAL,
                    keysData = HashCombiner.interstitialKeys(adNetworkParams),
                    logTag = adNetworkParams.mediatorExtra.tag,
                    playerSetup = createPlayerParams(adNetworkParams)
                )
            )
        }
        
        /**
         * These activity names become adObjectProviders when mediator data is built in
         * onMediatorData.
         */
        fun getActivityClassNames(): List<String> =
            listOf("sg.bigo.ads.api.AdActivity", "sg.bigo.ads.api.CompanionAdActivity")
    }
    
    init {
        // Runs after the superclass constructor has received the config from createConfig.
        initAd(adNetworkParams.ad, adNetworkParams.mediatorExtra, null)
    }

    override fun extractJsonData(customData: Any): JSONObject? {
        // The data comes from the ad view holder attached to the network params
        val extractedData = networkParams.adViewHolder?.data
        // Returns null when the tracker holds no data or holds something other than a JSONObject.
        return extractedData as? JSONObject
    }

    override fun getViewData(adViewObject: Any?): Any? {
        // No view-specific data is taken from the ad object
        return null
    }

    override fun getAdData(
        adViewObject: Any?,
        networkClassName: String?
    ): Any? {
        // The data comes from the ad view holder attached to the network params
        return networkParams.adViewHolder?.data
    }
    
    override fun onMediatorData(adView: Any?, mediatorExtraData: MediatorExtra?) {
        // If either argument is null, any earlier mediatorData is left unchanged.
        if (adView != null && mediatorExtraData != null) {
            // Without a tracker on the params, no mediator data is built.
            val fetcher = networkParams.adViewHolder as? AdViewHolder<*> ?: return
            mediatorData = MediatorData(
                adView = adView,
                adObjectProviders = configWrapper?.adConfig?.activityClassNames,
                type = AdFormat.INTERSTITIAL,
                extra = mediatorExtraData,
                fetcher = fetcher,
                makeFullScreenAction = eventDispatcher
            )
        }
    }
    
    override fun onAdViewReady(view: Any?) {
        handleAdView(view)
    }
    
    override fun onActivityCreated(activity: Activity?) {
        super.onActivityCreated(activity)
        // The activity is posted only after the superclass has processed it, and the event carries
        // it even when it is null.
        eventDispatcher.post(EventType2.ON_AD_PLAYER_DATA_READY, activity)
    }
}
