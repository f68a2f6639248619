/*
 * Wraps Yandex interstitial loading so the mediation listener sees load, show, click and close,
 * then passes the load on to the publisher's listener. getLoadListener returns the internal
 * listener. On load, it stores a weak reference to the ad, attaches the event listener, builds a
 * mediation ad and maps it to ad data in the ad's coroutine scope. When that coroutine finishes,
 * the publisher listener receives onAdLoaded on the main thread. Load failures go straight to the
 * publisher listener.
 */
package p.haeg.levelplay

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class YandexInterstitialHandler(
    mediationParams: MediationParams,
    ) : InterstitialHandlerBase<InterstitialAd>(
        mediationParams
    )  {

    /**
     * A listener of any other type becomes null, and publisher callbacks are then skipped.
     */
    private var externalLoadListener: InterstitialAdLoadListener? = mediationParams.getListener()
         as? InterstitialAdLoadListener

    init {
        // initialize() runs before the two listener properties below are assigned, because Kotlin
        // runs initializers in declaration order.
        initialize()
    }

    private val internalLoadListener = object : InterstitialAdLoadListener {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            onAdLoadSuccess()
            // adRef must be set here, before createAdInfo reads adRef.get() on the next lines.
            adRef = WeakReference(interstitialAd)
            interstitialAd.setAdEventListener(eventListener)
            val mediationAd = createMediationAd(
                interstitialAd,
                createAdInfo(adRef.get(), null, null),
                "YandexMediationAdapter"
            )
            mediationAd.getCoroutineScope().launch {
                adData = AdDataMapper.toAdData(mediationAd)
                // A failed format check skips the mediation callback, but the completion handler
                // still notifies the publisher.
                if (!isFormatValid(adData, AdFormat.INTERSTITIAL)) return@launch
                adData = adData.toLoadedAdData()
                mediationListener?.onAdLoaded(adData.getAdInfo())
            }.invokeOnCompletion {
                // Forward the load to the publisher's listener on the main thread
                CoroutineScopeProvider.getScope().launch(Dispatchers.Main) {
                    externalLoadListener?.onAdLoaded(interstitialAd)
                }
            }
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            externalLoadListener?.onAdFailedToLoad(error)
        }
    }

    private val eventListener = object : InterstitialAdEventListener {
        override fun onAdShown() {
            mediationListener?.onAdShown(adRef.get())
        }

        override fun onAdFailedToShow(adError: AdError) {}
        override fun onAdDismissed() {
            mediationListener?.onAdClosed()
        }

        override fun onAdClicked() {
            mediationListener?.onAdClicked()
        }

        override fun onAdImpression(impressionData: ImpressionData?) {}
    }

    override fun createAdInfo(view: InterstitialAd?, creativeId: String?, excludedData: Any?): MediatorExtra {
        // Records the ad unit id as a side effect. view!! throws when the ad is null.
        adUnitId = view?.info?.adUnitId
        return MediatorExtra(
            sdk = AdSdk.YANDEX,
            ad = view!!,
            adFormat = AdFormat.INTERSTITIAL,
            adPlacementId = adUnitId
            )
    }

    override fun onStart() { }

    override fun onStop() { }

    override fun getLoadListener(): InterstitialAdLoadListener? {
        return (internalLoadListener as? InterstitialAdLoadListener)
    }
}
