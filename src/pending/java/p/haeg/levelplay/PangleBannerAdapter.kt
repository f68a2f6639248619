/*
 * Supplies Pangle ad content to the shared content handler. It reads the ad unit, mediation SDK,
 * network name and format info from the mediator data, and delegates metadata and view storage to
 * the supplied AdViewHolder. For banners, it unwraps a PAGBannerAd into its banner view both on
 * load and when the view group is requested, so the holder stores the view rather than the ad
 * object. Hooks this adapter does not use return null.
 */
package p.haeg.levelplay

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import java.lang.ref.WeakReference

class PangleBannerAdapter(
    private val mediatorExtraData: MediatorExtra,
    private val nativeFormatClass: NativeFormatClass,
    private val adFormat: AdFormat,
    private val metaDataExtractor: AdViewHolder<Any>,
    classNameList: List<String>?,
    eventBus: EventBus
) : AdContentHandler(
    classNameList,
    eventBus
), AdLoadListener  {
    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId()
    }

    override fun mediationSdk(): AdSdk {
        return mediatorExtraData.mediationSdk()
    }

    override fun adSdk(): AdSdk {
        return AdSdk.PANGLE
    }

    override fun matchingClasses(): Nothing? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is released only after the superclass has finished its own teardown.
        metaDataExtractor.release()
    }

    override fun extraData(): Nothing? {
        return null
    }

    override fun initAdRender(): Nothing? {
        return null
    }

    override fun adMetaData(): AdMetaData? {
        return adViewHolder().adMetaData()
    }

    override fun collectMetaData() {
        adViewHolder().collectMetaData()
    }

    override fun adViewHolder(): AdViewHolder<Any> {
        return metaDataExtractor
    }

    override fun formatInfo(): AdFormatInfo {
        return mediatorExtraData.formatInfo(adFormat)
    }

    /**
     * The argument is ignored; the holder's stored value is always returned.
     */
    override fun searchValue(objectToSearch: Any?): String? {
        return metaDataExtractor.value()
    }

    override fun networkName(): String? {
        return mediatorExtraData.networkName()
    }

    override fun adViewGroup(): ViewGroup? {
        // Checks run in order: an ad object that is already a ViewGroup is returned as is; a
        // Pangle banner yields its banner view only if that view is a ViewGroup; anything else
        // yields null.
        return if (mediatorExtraData.adObject() is ViewGroup) {
            mediatorExtraData.adObject() as? ViewGroup
        } else if (adFormat == AdFormat.BANNER && isPangleBannerView(mediatorExtraData.adObject())) {
            val bannerAd = mediatorExtraData.adObject() as PAGBannerAd
            val bannerView = bannerAd.bannerView
            if (bannerView is ViewGroup) bannerView else null
        } else {
            null
        }
    }

    override fun adNativeFormat(): NativeFormatClass? {
        // Banner, interstitial and rewarded formats take the native format from the holder; every
        // other format uses the class passed to the constructor.
        return when (adFormat) {
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED -> adViewHolder().nativeFormat()
            else -> nativeFormatClass
        }
    }

    override fun registerView(): Nothing? {
        return null
    }

    @Synchronized
    override fun onAdLoaded(ad: Any?) {
        // Calls are synchronized, so overlapping loads replace the stored view one at a time. A
        // non-banner ad, or an object that is not a Pangle banner, is stored unchanged inside a
        // weak reference.
        var finalAd = ad
        if (adFormat == AdFormat.BANNER && isPangleBannerView(finalAd)) {
            finalAd = (ad as? PAGBannerAd)?.bannerView
        }
        metaDataExtractor.setAdView(WeakReference(finalAd))
    }

    fun isPangleBannerView(any: Any?): Boolean {
        // The class check runs first, and && short-circuits, so the is test against PAGBannerAd is
        // skipped when the Pangle SDK is absent.
        return ReflectionUtils.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd") && (any is PAGBannerAd)
    }
}
