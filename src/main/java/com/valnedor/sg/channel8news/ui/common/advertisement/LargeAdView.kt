/*
 * Shows one 320x100 Ad Manager banner, started by assigning adUnitId. Each non-null assignment
 * replaces whatever ad sits in adContainer with a new AdManagerAdView and loads it at once, using
 * the ad_group value and any custom parameters set earlier. The ad listener then shows or hides
 * the container. Pause and resume reach the ad through the first child of adContainer.
 */
package com.valnedor.sg.channel8news.ui.common.advertisement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.adomikSplitAdGroup
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.LargeAdViewBinding
import unnamed.ListBuilderUtils

class LargeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdView(context, attrs, defStyleAttr) {

    // Binding with data
    private val binding: LargeAdViewBinding = LargeAdViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val AD_GROUP_KEY = "ad_group"
    /**
     * Must be set before adUnitId, because the setter builds the request right away.
     */
    private var customParam: HashMap<String, Any>? = null

    var adUnitId: String? = null
        set(value) {
            // Null is stored without touching the current ad, so the previous banner keeps
            // showing.
            if (value != null) {
                // Destroyed before removal so the old ad is released, leaving the new view as the
                // container's only child.
                getAdManagerAdView()?.destroy()
                binding.adContainer.removeAllViews()
                val adView = AdManagerAdView(context)
                adView.setAdSizes(AdSize.LARGE_BANNER)
                adView.adUnitId = value
                adView.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        adViewLoadedFailed()
                    }

                    override fun onAdLoaded() {
                        adViewLoaded()
                    }
                }
                binding.adContainer.addView(adView)
                adView.loadAd(
                    createAdManagerRequest(
                        AD_GROUP_KEY,
                        ListBuilderUtils.singleton(adomikSplitAdGroup()),
                        customParam
                    )
                )
            }

            field = value
        }

    private fun getAdManagerAdView(): AdManagerAdView? {
        // Only the first child is checked, which relies on the setter keeping a single ad view in
        // adContainer.
        val currentView = binding.adContainer.getChildAt(0)

        if (currentView is AdManagerAdView) {
            return currentView
        }

        return null
    }

    fun adViewLoaded() {
        setVisibility(binding.adLabel, showFirst = false)
        binding.adContainer.setVisibility(View.VISIBLE)
    }

    /**
     * The container is set to GONE so it takes no space until a later load succeeds.
     */
    fun adViewLoadedFailed() {
        binding.adContainer.setVisibility(View.GONE)
    }

    override fun pauseAdManagerAdView() {
        setVisibility(binding.adLabel, showFirst = false)
        getAdManagerAdView()?.pause()
    }

    override fun resumeAdManagerAdView() {
        setVisibility(binding.adLabel, showFirst = false)
        getAdManagerAdView()?.resume()
    }

    fun setCustomParam(customParamdata: HashMap<String, Any>?) {
        customParam = customParamdata
    }

    fun setTextColor(color: Int) {
        binding.adText.setTextColor(color)
    }

    fun setTextSize(textSize: TextSize) {
        binding.adText.setCommonTextScale(textSize)
        binding.adLabel.setCommonTextScale(textSize)
    }
}
