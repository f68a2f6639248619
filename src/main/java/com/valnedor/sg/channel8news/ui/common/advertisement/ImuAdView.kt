/*
 * Shows one Google Ad Manager banner inside an inflated layout that also holds a loader, an
 * indicator header, dividers, a label and a fallback image. loadAdUnit is the main path. It
 * replaces any previous AdManagerAdView in layoutContentAd and picks ad sizes from the string
 * given to setAdsSizes, or from the ad type when there is none. It then asks a Prebid BannerAdUnit
 * for demand and loads the Ad Manager request. The listeners it attaches write isLoaded, isBlocked
 * and collapseAd back onto the shared AdContent and hide or reveal parts of the layout. setAdType,
 * setAdsSizes and setCustomParam only store values, so they must be called before loadAdUnit to
 * affect it.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.mibefen.sdk.engine.listeners.AHListener
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.database.AppDBConverter
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.PrebidUtils
import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup
import com.valnedor.sg.channel8news.utils.convertDpToPx
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setMargins
import com.valnedor.sg.channel8news.utils.setVisibility
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.ResultCode
import unnamed.ImuAdViewBinding
import unnamed.ListBuilderUtils
import unnamed.TextIndicatorLayoutBinding

/**
 * screenMode picks the fallback image in hideAdsUi: "dark" and "green" each get their own
 * drawable, and any other value, null included, gets the news one.
 */
class ImuAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val screenMode: String? = "light"
) : AdView(context, attrs, defStyleAttr) {

    // Binding with data
    private val binding: ImuAdViewBinding
    /**
     * Set by setCustomParam and passed unchanged to createAdManagerRequest on each load.
     */
    private var customParam: Map<String, Any>? = null
    // Variables
    private var adContent: AdContent? = null
    /**
     * Holds the showAds flag of the last load; showAdUnit loads again only while this is false.
     */
    private var isShowAds: Boolean = false
    /**
     * When true, a failure keeps the slot and shows a fail image instead of removing the whole
     * item container.
     */
    private var isArticleDetailAd: Boolean = false
    /**
     * Parsed form of sizes, with each inner list read as width and then height.
     */
    private var sizelist: List<List<Int>>? = null
    private val AD_GROUP_KEY = "ad_group"

    /**
     * Empty means no size list was given, and loadAdUnit falls back to its fixed size sets.
     */
    private var sizes = ""
    /**
     * Set by setAdType, but loadAdUnit chooses sizes from adContent.adType instead.
     */
    private var allAdType: AdType = AdType.IMU_AD_1

    init {
        // Inflated with attachToRoot false and added explicitly, so rootView is the layout's own
        // root rather than this view.
        val rootView = LayoutInflater.from(context).inflate(R.layout.ad_view_imu, this, false)
        addView(rootView)

        val indicator = requireChild<RelativeLayout>(rootView, R.id.ad_indicator_text)
        // The binding is built by hand from view IDs, so a layout that lacks any of these views
        // fails construction at once through requireChild.
        binding = ImuAdViewBinding(
            root = rootView as ConstraintLayout,
            indicator = TextIndicatorLayoutBinding(
                root = indicator,
                topDivider1 = requireChild(indicator, R.id.top_divider1),
                topDivider2 = requireChild(indicator, R.id.top_divider2),
                tvTitle = requireChild(indicator, R.id.tv_title)
            ),
            loadingProgressBar = requireChild(rootView, R.id.ad_loading_progress_bar),
            bottomDivider = requireChild(rootView, R.id.bottom_divider),
            imgAdFail = requireChild(rootView, R.id.img_ad_fail),
            itemAdContainer = requireChild(rootView, R.id.item_ad_container),
            layoutContentAd = requireChild(rootView, R.id.layout_content_ad),
            tvLabelAd = requireChild(rootView, R.id.tv_label_ad)
        )
        requireChild<ConstraintLayout>(rootView, R.id.reserveHeightLayout)
    }

    // Finds a view the layout must contain, failing with the resource name when it is missing
    private fun <T : View> requireChild(parent: View, id: Int): T =
        parent.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Looks only inside layoutContentAd, where loadAdUnit places the ad.
     */
    private fun getAdManagerAdView(): AdManagerAdView? {
        return getAdManagerAdView(binding.layoutContentAd)
    }

    fun hideLoader() {
        binding.loadingProgressBar.setVisibility(View.GONE)
    }

    private fun setAdsFailImage(drawableImage: Int) {
        binding.imgAdFail.setImageDrawable(
            context.getDrawable(
                drawableImage
            )
        )
    }

    /**
     * Called on a successful creative check: shows the item container and removes the loader.
     */
    private fun visibleAdsUi() {
        binding.itemAdContainer.setVisibility(View.VISIBLE)
        hideLoader()
    }

    /**
     * Releases the current ad, if any; the destroyed view stays in the container until the next
     * loadAdUnit clears it.
     */
    fun destroyAdManagerAdView() {
        getAdManagerAdView(binding.layoutContentAd)?.destroy()
    }

    /**
     * Called from onAdLoaded. When loadAdsPrebidCreative reports success, the ad's size list is
     * replaced by a single AdSize built from this view's current width and height; failure changes
     * nothing.
     */
    fun handlePrebidCreativeSize(adContent: AdContent) {
        loadAdsPrebidCreative(
            getAdManagerAdView(),
            successAction = {
                visibleAdsUi()
                getAdManagerAdView()?.setAdSizes(
                    AdSize(
                        width, height,
                    )
                )
            },
            failAction = { })
    }

    /**
     * In article detail, a failure swaps the ad for a themed fail image and hides the header, ad,
     * loader, divider and label, so the slot keeps its space. For example, screenMode "green"
     * shows ads_fail_logo_soyoung. Elsewhere the whole item container is removed.
     */
    fun hideAdsUi(from: String) {
        if (isArticleDetailAd) {
            if (screenMode == "dark") {
                setAdsFailImage(R.drawable.ads_fail_logo_vibes)
            } else if (screenMode == "green") {
                setAdsFailImage(R.drawable.ads_fail_logo_soyoung)
            } else {
                setAdsFailImage(R.drawable.ads_fail_logo_news)
            }
            binding.apply {
                imgAdFail.setVisibility(View.VISIBLE)
                indicator.root.setVisibility(View.GONE)
                layoutContentAd.setVisibility(View.GONE)
                hideLoader()
                bottomDivider.setVisibility(View.GONE)
                tvLabelAd.setVisibility(View.GONE)
            }

        } else {
            binding.itemAdContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Reveals the dividers above and below the ad.
     */
    fun lineBreaker() {
        binding.apply {
            bottomDivider.setVisibility(View.VISIBLE)
            indicator.topDivider1.setVisibility(View.VISIBLE)
            indicator.topDivider2.setVisibility(View.VISIBLE)
        }
    }

    @Suppress("DEPRECATION")
    fun loadAdUnit(adContent: AdContent, showAds: Boolean = true) {
        // When the GOOGLEADS config reports not enabled, nothing happens at all, not even storing
        // adContent or showAds.
        if (!context.isNotSDKConfigEnabled(SDKConfigType.GOOGLEADS)) {

            // Handed to addMibeFen together with the listener below and the banner.
            val isMibeFenEnabled = context.isSDKConfigEnabled(SDKConfigType.APP_HARBR)

            this.adContent = adContent
            this.isShowAds = showAds
            // Marks the content blocked and unloaded and stops the loader. It hides the slot only
            // when the incident's unitId matches the ad view that is stored on adContent at the
            // end of this method.
            val mibeFenListener: AHListener? = AHListener { info ->
                adContent.isBlocked = true
                adContent.isLoaded = false
                binding.loadingProgressBar.setVisibility(View.GONE)
                if (info?.unitId == adContent.adView?.adUnitId) {
                    hideAdsUi("mibeFenListener")
                }
            }
            // A new ad is built only when showing is allowed and the content has no loaded ad.
            // Failure, a collapse event and an MibeFen incident all reset isLoaded, so the next
            // call builds a fresh ad.
            if (showAds && !adContent.isLoaded) {
                val adUnitId = adContent.adUnitId
                // The old ad is destroyed before removeAllViews so that it is released and not
                // only detached; after this, the new ad is the only AdManagerAdView in
                // layoutContentAd.
                getAdManagerAdView(binding.layoutContentAd)?.destroy()
                binding.layoutContentAd.removeAllViews()

                // Prebid demand is requested at 300x250, whatever sizes the Ad Manager view is
                // later allowed.
                val banner = BannerAdUnit(
                    PrebidUtils.getConfigId(adUnitId),
                    AdSize.MEDIUM_RECTANGLE.width,
                    AdSize.MEDIUM_RECTANGLE.height
                )


                val adManager = AdManagerAdView(context)
                adManager.adUnitId = adContent.adUnitId

                // Adds a 16 dp top gap above the ad, converted to pixels.
                binding.layoutContentAd.setMargins(
                    0,
                    binding.root.context.convertDpToPx(16),
                    0,
                    0
                )
                val sizeArray = mutableListOf<AdSize>()
                // For a parsed list [[320, 50], [300, 250]], this adds AdSize(320, 50) and
                // AdSize(300, 250). Only the first two numbers of each entry are read.
                if (sizes.isNotEmpty()) {
                    sizelist = AppDBConverter.stringToNestedIntList(sizes)
                    sizelist?.let { list ->
                        list.forEach {
                            sizeArray.add(AdSize(it[0], it[1]))
                        }
                        adManager.setAdSizes(*sizeArray.toTypedArray())
                    }
                } else {
                    // Without a size string, IMU_AD_2 allows 300x250 and 300x600, while every
                    // other type also allows the 320x50 and 320x100 banners.
                    if(adContent.adType == AdType.IMU_AD_2){
                        adManager.setAdSizes(
                            AdSize.MEDIUM_RECTANGLE,
                            AdSize(300, 600)
                        )
                    }else{
                        adManager.setAdSizes(
                            AdSize(320, 50),
                            AdSize(320, 100),
                            AdSize.MEDIUM_RECTANGLE,
                            AdSize(300, 600)
                        )
                    }

                }

                binding.layoutContentAd.addView(adManager)


                // The event name collapse_creative is matched ignoring case. Info "true", in any
                // case, sets collapseAd to true, and anything else sets it to false. In both cases
                // the slot is hidden and the content is marked unloaded, so the next load builds a
                // new ad.
                adManager.appEventListener = AppEventListener { name, info ->
                    if (name.equals("collapse_creative", true)) {
                        val collapseCreative = info.equals("true", true)
                        adContent.collapseAd = collapseCreative
                        hideAdsUi("AppEventListener")
                        adContent.isLoaded = false
                    }

                }

                adManager.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        adContent.isLoaded = false
                        hideAdsUi("onAdFailedToLoad")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // This flag is what keeps later loadAdUnit calls from rebuilding an ad
                        // that has already loaded.
                        adContent.isLoaded = true
                        handlePrebidCreativeSize(adContent)
                        hideLoader()
                    }
                }
                addMibeFen(
                    mibeFenListener,
                    adManager,
                    isMibeFenEnabled,
                    banner
                )

                // The request carries the ad_group key with the single value from
                // adomikSplitAdGroup, plus customParam.
                val builder = createAdManagerRequest(
                    AD_GROUP_KEY,
                    ListBuilderUtils.singleton(adomikSplitAdGroup()),
                    customParam
                )


                // loadAd runs inside the Prebid callback for any result code, so Ad Manager still
                // loads after a failed or empty demand fetch, using the same builder Prebid was
                // given.
                banner.fetchDemand(builder) { _: ResultCode? -> adManager.loadAd(builder) }


                // Stored so that the MibeFen listener can match incidents against this view's
                // unit id.
                adContent.adView = adManager
            }
        }
    }

    /**
     * Pause and resume both call setVisibility on the label with showFirst false before acting on
     * the current ad.
     */
    override fun pauseAdManagerAdView() {
        setVisibility(binding.tvLabelAd, showFirst = false)
        getAdManagerAdView(binding.layoutContentAd)?.pause()
    }

    override fun resumeAdManagerAdView() {
        setVisibility(binding.tvLabelAd, showFirst = false)
        getAdManagerAdView(binding.layoutContentAd)?.resume()
    }

    fun setAdType(adType: AdType, isArticleDetailAd: Boolean) {
        allAdType = adType
        this.isArticleDetailAd = isArticleDetailAd
    }

    /**
     * Null becomes empty, which selects the fixed size sets in loadAdUnit.
     */
    fun setAdsSizes(sizes: String?) {
        this.sizes = sizes ?: ""
    }

    fun setCustomParam(customParamdata: Map<String, Any>?) {
        customParam = customParamdata
    }

    fun setTextColor(color: Int) {
        binding.indicator.tvTitle.setTextColor(color)
    }

    fun setTextSize(textSize: TextSize) {
        binding.indicator.tvTitle.setCommonTextScale(textSize)
        binding.tvLabelAd.setCommonTextScale(textSize)
    }

    /**
     * Replays the last content when it was held back with showAds false. loadAdUnit still skips
     * that content if it has already loaded.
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
