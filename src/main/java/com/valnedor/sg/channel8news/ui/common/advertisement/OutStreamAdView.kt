/*
 * Shows one out-stream ad slot. It inflates its own layout, builds a Google Ad Manager banner view
 * when first asked, pairs it with a Prebid BannerAdUnit, and then shows, hides or collapses the
 * slot as the ad reports back. Callers set the ad type, the article-detail flag and custom
 * targeting first, then call loadAdUnit, or pass showAds false and call showAdUnit later. The
 * AdManagerAdView is built only while the content frame is empty. Callbacks write load, block and
 * collapse state into the shared AdContent, and isLoaded stops new requests after the first
 * success or failure.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.PrebidUtils
import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup
import com.valnedor.sg.channel8news.utils.convertReserveHeightDpToPixel
import com.valnedor.sg.channel8news.utils.getAdsReservedSize
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawableResourceId
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility

import org.prebid.mobile.BannerAdUnit

import unnamed.AdViewOutstreamBinding
import unnamed.ViewLookup as ViewBindingUtils

/**
 * screenMode is compared with "dark" and "green" in hideAdsUi to pick the fail logo; any other
 * value gets the news logo.
 */
class OutStreamAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val screenMode: String
) : AdView(context, attrs, defStyleAttr) {
    private lateinit var binding: AdViewOutstreamBinding
    /**
     * Set through setAdType. It decides between the reserved-size branch in loadAdUnit and the
     * fail-logo path in hideAdsUi.
     */
    private var isArticleDetailAd: Boolean = false
    /**
     * Set true in both onAdLoaded and onAdFailedToLoad, so loadAdUnit and showAdUnit return early
     * once either callback has run.
     */
    private var isLoaded: Boolean = false
    private var adContent: AdContent? = null
    /**
     * Records whether the last loadAdUnit call asked to show ads. showAdUnit uses it to avoid a
     * second request.
     */
    private var isShowAds: Boolean = false
    private var customParam: Map<String, Any>? = null
    /**
     * Read only when the ad view is built for an article-detail slot. Changing it after that has
     * no effect on sizes.
     */
    private var allAdType: AdType = AdType.OUTSTREAM_AD_1

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root is the
        // view handed to the binding below.
        val inflateLayout = LayoutInflater.from(context).inflate(R.layout.ad_view_outstream, this, false)
        addView(inflateLayout)

        // Throws with the resource name when an ID is absent, so a layout mismatch fails here and
        // not later as a bad cast.
        fun findRequired(id: Int): View = ViewBindingUtils.findChildViewById(id, inflateLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateLayout.resources.getResourceName(id)
            )

        val adLoadingProgressBar = findRequired(R.id.ad_loading_progress_bar) as ProgressBar
        val bottomDivider = findRequired(R.id.bottom_divider)
        val imgAdFail = findRequired(R.id.img_ad_fail) as ImageView
        val itemAdContainer = findRequired(R.id.item_ad_container) as ConstraintLayout
        val layoutContentAd = findRequired(R.id.layout_content_ad) as FrameLayout
        val reserveHeightLayout = findRequired(R.id.reserveHeightLayout) as ConstraintLayout
        val rlTopDivider = findRequired(R.id.rl_top_divider) as RelativeLayout
        val topDivider1 = findRequired(R.id.top_divider1)
        val topDivider2 = findRequired(R.id.top_divider2)
        val tvLabelAd = findRequired(R.id.tv_label_ad) as TextView
        val tvTitle = findRequired(R.id.tv_title) as TextView
        // Arguments are positional and must follow the binding constructor's order; swapping two
        // views of the same type would still compile.
        binding = AdViewOutstreamBinding(
            inflateLayout as ConstraintLayout,
            adLoadingProgressBar,
            bottomDivider,
            imgAdFail,
            itemAdContainer,
            layoutContentAd,
            reserveHeightLayout,
            rlTopDivider,
            topDivider1,
            topDivider2,
            tvLabelAd,
            tvTitle
        )
        adManagerAdView?.adListener
    }

    /**
     * Looked up on every read from the content frame, so it must not be read before binding is
     * assigned in init.
     */
    val adManagerAdView: AdManagerAdView?
        get() = getAdManagerAdView(binding.layoutContentAd)

    fun getScreenMode(): String = screenMode

    private fun setAdsBgTextColor(
        textColor: Int,
        binding: AdViewOutstreamBinding,
        backgroundDrawableRes: Int,
        loaderTintColor: Int,
    ) {
        // The top dividers, the bottom divider and the title all share textColor; only the
        // background and the loader tint are set separately.
        binding.apply {
            itemAdContainer.setBackgroundResource(backgroundDrawableRes)
            topDivider1.setBackgroundColor(textColor)
            topDivider2.setBackgroundColor(textColor)
            bottomDivider.setBackgroundColor(textColor)
            tvTitle.setTextColor(textColor)
            adLoadingProgressBar.indeterminateTintList = ColorStateList.valueOf(loaderTintColor)
        }
    }

    private fun setAdsFailImage(drawableImage: Int) {
        binding.imgAdFail.setImageDrawable(context.getDrawable(drawableImage))
    }

    internal fun hideLoader() {
        binding.adLoadingProgressBar.visibility = GONE
    }

    /**
     * Both callbacks apply the same collapse check, so a slot that is collapsed or blocked stays
     * hidden whether creative sizing succeeds or not, and its AdContent is marked not loaded.
     */
    fun handlePrebidCreativeSize(adContent: AdContent) {
        loadAdsPrebidCreative(adManagerAdView, {
            visibleAdsUi()
            adManagerAdView?.setAdSizes(
                AdSize(width, height),
            )

            if (adContent.collapseAd || adContent.isBlocked) {
                hideAdsUi()
                adContent.isLoaded = false
            }
        }, {
            if (adContent.collapseAd || adContent.isBlocked) {
                hideAdsUi()
                adContent.isLoaded = false
            }
        })
    }

    fun hideAdsUi() {
        // Article-detail slots keep their reserved space and swap in a fail logo. Other slots
        // simply remove the whole container.
        if (isArticleDetailAd) {
            if (screenMode == "dark") {
                setAdsFailImage(R.drawable.ads_fail_logo_vibes)
            } else if (screenMode == "green") {
                setAdsFailImage(R.drawable.ads_fail_logo_soyoung)
            } else {
                setAdsFailImage(R.drawable.ads_fail_logo_news)
            }
            binding.apply {
                imgAdFail.visibility = VISIBLE
                rlTopDivider.visibility = GONE
                adLoadingProgressBar.visibility = GONE
                bottomDivider.visibility = GONE
                layoutContentAd.visibility = GONE
                tvLabelAd.visibility = GONE
            }
        } else {
            binding.itemAdContainer.visibility = GONE
        }
    }

    /**
     * Returns early when the GOOGLEADS config is off, and does so before storing adContent, so
     * showAdUnit then has nothing to load.
     */
    fun loadAdUnit(adContent: AdContent, showAds: Boolean = true) {
        if (isNotSDKConfigEnabled(context, SDKConfigType.GOOGLEADS)) return
        val mibeFenEnabled = isSDKConfigEnabled(context, SDKConfigType.APP_HARBR)
        // Marks the content as blocked and unloaded. It collapses the UI only when the incident's
        // unit ID matches the view stored on adContent.
        val onAdIncident = { info: AdIncidentInfo? ->
            adContent.isBlocked = true
            adContent.isLoaded = false
            hideLoader()
            val unitId = info?.unitId
            if (unitId == adContent.adView?.adUnitId) {
                hideAdsUi()
            }
        }
        // Stored before the showAds check, so a deferred call with showAds false can later be
        // completed by showAdUnit.
        this@OutStreamAdView.adContent = adContent
        this@OutStreamAdView.isShowAds = showAds
        if (!showAds || isLoaded) return
        val adUnitId = adContent.adUnitId
        // A non-empty frame means the view was already built, so nothing is recreated or requested
        // again.
        if (binding.layoutContentAd.childCount == 0) {
            val configWithSize = PrebidUtils.getConfigId(adUnitId)
            val size = AdSize.MEDIUM_RECTANGLE
            // MEDIUM_RECTANGLE is 300x250, so Prebid demand is fetched for 300x250 whatever extra
            // sizes are set below.
            val bannerAdUnit = BannerAdUnit(configWithSize, size.width, size.height)
            val adView = AdManagerAdView(context).apply {
                this.adUnitId = adContent.adUnitId
                // The first pair from getAdsReservedSize sizes the ad and the reserve layout's
                // height. The second pair is offered as a further allowed size.
                if (isArticleDetailAd) {
                    val adsReservedSize = getAdsReservedSize(allAdType)
                    val adSizePair: Pair<Int, Int> = adsReservedSize.first
                    val reserveSizePair: Pair<Int, Int> = adsReservedSize.second
                    val width = adSizePair.first
                    val height = adSizePair.second
                    val reserveWidth = reserveSizePair.first
                    val reserveHeight = reserveSizePair.second
                    val layoutParams = binding.reserveHeightLayout.layoutParams
                    val reservedSize = convertReserveHeightDpToPixel(binding.root.context, height)
                    layoutParams.height = reservedSize
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.reserveHeightLayout.layoutParams = layoutParams
                    setAdSizes(size, AdSize(width, height), AdSize(reserveWidth, reserveHeight))
                } else {
                    // Non-article slots accept 300x250, 300x169 and 1x1.
                    setAdSizes(
                        size,  // mpu
                        AdSize(300, 169),
                        AdSize(1, 1)
                    )
                }
            }

            binding.layoutContentAd.addView(adView)
            // Needed so the new reserve height set above takes effect.
            binding.reserveHeightLayout.requestLayout()

            // Only unit IDs containing these substrings are re-themed; any other ID keeps the
            // layout's own colors. If an ID contains both, the first branch wins.
            when {
                adContent.adUnitId.contains("8worldnew_android") -> {
                    val textColor = context.getAttrColor(R.attr.adsDividerColor)
                    val adsBgColor = context.getAttrDrawableResourceId(R.attr.adsBackground)
                    val progressColor = context.getAttrColor(R.attr.adsLoaderColor)
                    setAdsBgTextColor(textColor, binding, adsBgColor, progressColor)
                }

                adContent.adUnitId.contains("8worldent_android") -> {
                    val textColor = context.getColorCompat(R.color.white)
                    val adsBgColor = R.drawable.ads_bg_dark
                    val progressColor = context.getColorCompat(R.color.ads_loader_dark_mode)
                    setAdsBgTextColor(textColor, binding, adsBgColor, progressColor)
                }
            }
            // A "collapse_creative" event stores whether the creative asked to collapse, then
            // calls hideAdsUi even when the info is not "true".
            adView.appEventListener = AppEventListener { name, info ->
                if (name.equals("collapse_creative", true)) {
                    adContent.collapseAd = info.equals("true", true)
                    hideAdsUi()
                }
            }

            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    adContent.isLoaded = false
                    hideAdsUi()
                    // Set even on failure, so a failed slot is never requested again by this view.
                    isLoaded = true
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adContent.isLoaded = true
                    handlePrebidCreativeSize(adContent)
                    hideLoader()
                    isLoaded = true
                }
            }

            // Called after both listeners are set, so the helper receives a fully configured view.
            addMibeFen(onAdIncident, adView, mibeFenEnabled, bannerAdUnit)

            val adManagerAdRequest = createAdManagerRequest(
                AD_GROUP_KEY,
                listOf(adomikSplitAdGroup()),
                customParam
            )
            // The ad request is sent only from the fetchDemand callback, after Prebid has had a
            // chance to add its targeting to the same request.
            bannerAdUnit.fetchDemand(adManagerAdRequest) {
                adView.loadAd(adManagerAdRequest)
            }
            // Assigned right after fetchDemand is started, before the callback has necessarily
            // run; onAdIncident compares against this value.
            adContent.adView = adView
        }
    }

    /**
     * Pausing and resuming both hide the ad label.
     */
    override fun pauseAdManagerAdView() {
        setVisibility(binding.tvLabelAd, false)
        adManagerAdView?.pause()
    }

    override fun resumeAdManagerAdView() {
        setVisibility(binding.tvLabelAd, false)
        adManagerAdView?.resume()
    }

    /**
     * Must be called before loadAdUnit builds the view, because both values are read during that
     * build.
     */
    fun setAdType(adType: AdType, isArticleDetailAd: Boolean) {
        allAdType = adType
        this.isArticleDetailAd = isArticleDetailAd
    }

    /**
     * Read when the request is created in loadAdUnit. Later changes do not affect a request
     * already sent.
     */
    fun setCustomParam(customParamdata: Map<String, Any>?) {
        this.customParam = customParamdata
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setTextSize(textSize: TextSize) {
        binding.tvTitle.setCommonTextScale(textSize)
        binding.tvLabelAd.setCommonTextScale(textSize)
    }

    /**
     * Completes a deferred load. It does nothing if no content is stored, if ads were already
     * requested, or if a result has arrived.
     */
    fun showAdUnit() {
        val adContent = adContent ?: return
        if (isShowAds || isLoaded) return
        loadAdUnit(adContent)
        isShowAds = true
    }

    /**
     * Shows the container again and removes the loader. The fail-logo state set by hideAdsUi is
     * not reset here.
     */
    fun visibleAdsUi() {
        binding.itemAdContainer.visibility = VISIBLE
        hideLoader()
    }

    companion object {
        /**
         * Key under which the adomikSplitAdGroup value is sent as custom targeting.
         */
        const val AD_GROUP_KEY = "ad_group"
    }

}
