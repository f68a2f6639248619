/*
 * A leaderboard ad view that inflates its own layout and builds a Google Ad Manager banner inside
 * the ad container. It pairs that banner with a Prebid banner unit, so bidding demand is fetched
 * before the Ad Manager request is sent. Callers set sizes, the article-detail flag and custom
 * parameters first, then call loadAdUnit or showAdUnit. Load results come back through the ad
 * listener and the app event listener. These update isLoaded on both this view and the shared
 * AdContent, and they show or hide the container and loader. Pause, resume and destroy act on
 * whichever AdManagerAdView the container currently holds.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.PrebidUtils
import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup
import com.valnedor.sg.channel8news.utils.getAdsReservedSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.convertReserveHeightDpToPixel
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.ResultCode
import unnamed.LeaderBoardAdBinding

class LeaderBoardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AdView(context, attrs, defStyle) {

    private val AD_GROUP_KEY = "ad_group"
    private val binding: LeaderBoardAdBinding
    private var customParam: Map<String, Any>? = null
    private var isArticleDetailAd = false
    private var isShowAds: Boolean = false
    var adContent: AdContent? = null

    /**
     * Parsed by AppDBConverter.stringToNestedIntList on each load; null or empty means the default
     * banner sizes are used instead.
     */
    private var sizes: String? = ""
    private var sizelist: List<List<Int>>? = null

    init {
        binding = LeaderBoardAdBinding.inflate(LayoutInflater.from(context), this)
        getAdManagerAdView()?.adListener
    }

    private fun getAdManagerAdView(): AdManagerAdView? {
        return getAdManagerAdView(binding.adContainer)
    }

    internal fun hideLoader() {
        binding.loader.setVisibility(View.GONE)
    }

    private fun visibleAdsUi() {
        binding.adsContainer.setVisibility(View.VISIBLE)
        hideLoader()
    }

    fun destroyAdManagerAdView() {
        getAdManagerAdView()?.destroy()
    }

    /**
     * Passes the loaded ad view to loadAdsPrebidCreative. When a Prebid size is reported, the
     * container is shown and the ad is resized to the width and height in scope; the fallback path
     * leaves the layout unchanged.
     */
    fun handlePrebidCreativeSize(adContent: AdContent) {
        loadAdsPrebidCreative(getAdManagerAdView(),
            {
                // onPrebidSizeReady
                visibleAdsUi()
                getAdManagerAdView()?.setAdSizes(AdSize(width, height))

            }, {
                // onPrebidSizeFallback
                // Do nothing
            })
    }

    /**
     * The container stays gone until visibleAdsUi runs from a Prebid size callback.
     */
    fun hideAdsUi(from: String) {
        binding.adsContainer.setVisibility(View.GONE)
    }

    var isLoaded = false
    var allAdType = AdType.LEADERBOARD_AD_1
    fun isArticleDetailAd(): Boolean {
        return isArticleDetailAd
    }

    /**
     * Returns at once when the Google ads SDK config is disabled. Otherwise it always records
     * showAds and adContent, but only builds a new ad when showAds is true and no ad has loaded
     * yet.
     */
    fun loadAdUnit(adContent: AdContent, showAds: Boolean = true) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.GOOGLEADS)) return
        val isMibeFenEnabled = isSDKConfigEnabled(context, SDKConfigType.APP_HARBR)

        isShowAds = showAds

        this.adContent = adContent
        if ((showAds && isLoaded.not())) {
            // The old view is destroyed and the container emptied so that getAdManagerAdView,
            // which looks the view up in the container, finds only the new one.
            getAdManagerAdView()?.destroy()
            binding.adContainer.removeAllViews()
            // The Prebid unit always requests the fixed 320x50 banner size, whatever sizes the Ad
            // Manager view is given below.
            val bannerAdUnit = BannerAdUnit(
                PrebidUtils.getConfigId(adContent.adUnitId),
                AdSize.BANNER.width,
                AdSize.BANNER.height
            )

            val adManagerAdView = AdManagerAdView(context).apply {
                adUnitId = adContent.adUnitId
            }

            val newArraySize = ArrayList<AdSize>()
            // For example, if sizes parses to [[320, 50], [300, 250]], the view gets AdSize(320,
            // 50) and AdSize(300, 250); each inner list must hold at least two numbers, read as
            // width then height.
            if ((sizes?.length ?: 0) > 0) {
                sizelist = AppDBConverter.stringToNestedIntList(sizes)
                sizelist?.let { list ->
                    list.forEach {
                        newArraySize.add(AdSize(it[0], it[1]))
                    }

                    adManagerAdView.setAdSizes(*newArraySize.toTypedArray())
                }

            } else {
                // Article-detail ads reserve a full-width area whose height is the larger reserved
                // height for allAdType, converted from dp to pixels, so the space is held before
                // the ad arrives.
                if (isArticleDetailAd) {
                    val sizes = getAdsReservedSize(allAdType)
                    val bigPair = sizes.first
                    val smallPair = sizes.second

                    val height =
                        convertReserveHeightDpToPixel(binding.root.context, bigPair.second)
                    binding.reservedContainer.apply {
                        layoutParams = layoutParams.apply {
                            this.height = height
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }

                    adManagerAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                } else {
                    adManagerAdView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                }

            }
            binding.adContainer.addView(adManagerAdView)
            binding.reservedContainer.requestLayout()
            // A collapse_creative event records whether the creative asked to collapse, hides the
            // container and marks the content as not loaded.
            adManagerAdView.setAppEventListener { name, info ->
                if (name.equals("collapse_creative", true)) {
                    adContent.collapseAd = info.equals("true", true);
                    hideAdsUi("AppEventListener collapse_creative")
                    adContent.isLoaded = false
                }
            }
            adManagerAdView?.adListener = object : AdListener() {
                // On failure the view's isLoaded stays false, so the next loadAdUnit call rebuilds
                // the ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    adContent.isLoaded = false
                    hideAdsUi("onAdFailedToLoad >> ${adContent.collapseAd}")
                    isLoaded = false
                }

                // Setting isLoaded here makes later loadAdUnit calls skip the rebuild.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adContent.isLoaded = true
                    handlePrebidCreativeSize(adContent)
                    hideLoader()
                    isLoaded = true
                }

            }

            // The block callback marks the content blocked and hides the loader. It hides the
            // container only when the blocked unit id matches the content's ad view, which is
            // assigned further down before any load starts.
            addMibeFen(
                {
                    adContent.isBlocked = true
                    adContent.isLoaded = false
                    hideLoader()
                    if (it?.unitId == adContent.adView?.adUnitId)
                        hideAdsUi("mibeFenListener")
                },
                adManagerAdView,
                isMibeFenEnabled,
                bannerAdUnit
            )
            val adManagerAdRequest =
                createAdManagerRequest(AD_GROUP_KEY, listOf(adomikSplitAdGroup()), customParam)
            // The Ad Manager load waits for the Prebid callback so that bid targeting can join the
            // request; it loads whatever the result code is.
            bannerAdUnit.fetchDemand(adManagerAdRequest) { resultCode: ResultCode? ->
                adManagerAdView.loadAd(adManagerAdRequest)
            }
            adContent.adView = adManagerAdView
        }
    }

    override fun pauseAdManagerAdView() {
        binding.adLabel.setVisibility(false)
        getAdManagerAdView()?.pause()
    }

    override fun resumeAdManagerAdView() {
        binding.adLabel.setVisibility(false)
        getAdManagerAdView()?.resume()
    }

    fun setAdsSizes(sizes: String?) {
        this.sizes = sizes
    }

    fun setArticleDetailAd(isAd: Boolean) {
        isArticleDetailAd = isAd
    }

    fun setCustomParam(customParamData: Map<String, Any>?) {
        this.customParam = customParamData
    }

    /**
     * Any value other than "light" gets the dark-mode loader color.
     */
    fun setScreenMode(screenMode: String) {
        if (screenMode == "light") {
            binding.loader.indeterminateTintList =
                ColorStateList.valueOf(context.getAttrColor(R.attr.adsLoaderColor))
        } else {
            binding.loader.indeterminateTintList =
                ColorStateList.valueOf(context.getColorCompat(R.color.ads_loader_dark_mode))
        }
    }

    fun setTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }

    fun setTextSize(textSize: TextSize) {
        binding.titleText.setCommonTextScale(textSize)
        binding.adLabel.setCommonTextScale(textSize)
    }

    /**
     * Loads the stored content once when an earlier loadAdUnit call had showAds false; does
     * nothing when no content is stored.
     */
    fun showAdUnit() {
        adContent?.let {
            if (!isShowAds) {
                loadAdUnit(it)
                isShowAds = true
            }

        }
    }
}
