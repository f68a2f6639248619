/*
 * Adapts an OpenWrap DFP interstitial. The companion builds a fixed ad config that names the
 * full-screen activity class to watch and player params for VAST creatives, and the superclass
 * receives that config at construction. init then initializes with the ad instance and type info
 * and stores the identifier of the data source. A metadata extractor is created only when the view
 * and the mediator data are both present and the data source is an AdViewHolder. Showing the ad
 * activity also posts a player-data-ready event that carries the activity.
 */
package p.haeg.levelplay

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import unnamed.hs2
import unnamed.rf6
import unnamed.saa

/**
 * buildAdContent runs before this class's init block, because it is evaluated as an argument to
 * the superclass constructor.
 */
class OpenWrapInterstitialAdapter(adNetworkParams: AdNetworkParams) : AdNetworkContentAdapter(
    adNetworkParams,
    buildAdContent(adNetworkParams),
    false
) {

    init {
        initialize(
            adNetworkParams.adInstance(),
            adNetworkParams.adTypeInfo(),
            null
        )
        adDataHolder.setIdentifier(adNetworkParams.adDataSource()?.identifier())
    }

    override fun createMetaDataExtractor(adView: Any?, mediatorExtraData: MediatorExtra?) {
        if (adView != null && mediatorExtraData != null) {
            // Create MetaDataExtractor for OpenWrap Interstitial
            val adViewHolder = networkParams().adDataSource() as? AdViewHolder<Any> ?: return
            metaDataExtractor = MetaDataExtractor(
                adView,
                adContent()?.adConfig()?.vendorClasses(),
                AdFormat.INTERSTITIAL,
                mediatorExtraData,
                adViewHolder,
                eventBus()
            )
        }
    }

    override fun onAdActivityShown(activity: Activity?) {
        super.onAdActivityShown(activity)
        // The event is posted after the superclass has handled the activity, even when the
        // activity is null.
        eventBus().post(EventType2.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onAdViewAttached(view: Any?) {
        attachAdView(view)
    }


    companion object Factory {
        fun buildAdContent(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfig(
                    adUnit = adNetworkParams.adUnit(),
                    netName = adNetworkParams.netName(),
                    networkSdk = AdSdk.OPEN_WRAP_DFP,
                    vendorClasses = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    adFormat = AdFormat.INTERSTITIAL,
                    adLoaded = saa.i(adNetworkParams),
                    adUnitType = adNetworkParams.adTypeInfo().adUnitType(),
                    playerParams = buildPlayerParams(adNetworkParams)
                )
            )
        }

        /**
         * Every interstitial built here gets the uncacheable creation type, no extra data, and
         * ad-owned player config.
         */
        fun buildPlayerParams(adNetworkParams: AdNetworkParams): PlayerParamsHolder {
            return PlayerParamsHolder(
                PlayerParams(
                    networkSdk = AdSdk.OPEN_WRAP_DFP,
                    adFormat = AdFormat.INTERSTITIAL,
                    adFormatType = CreativeType.VAST,
                    netName = adNetworkParams.netName(),
                    creationType = NetworkDecisionType.UNCACHEABLE,
                    dispatcher = hs2.a,
                    processor = rf6.a_3,
                    extraData = null,
                    playerConfigOwner = PlayerConfigOwner.AD
                )
            )
        }
    }

}
