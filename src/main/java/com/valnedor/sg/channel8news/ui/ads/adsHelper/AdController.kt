/*
 * Loads one Ad Manager banner into a given view and reports the result through callbacks. load
 * runs once: after checking the GOOGLEADS config it sets sizes, listeners and the optional MibeFen
 * hook, then loads directly for FLUID ads or after a Prebid demand fetch for other types. The
 * loaded, collapsed and blocked flags live on the shared AdContent, and the ad listener reads them
 * to choose between onLoaded and onFailed.
 */
package com.valnedor.sg.channel8news.ui.ads.adsHelper

import android.content.Context

import com.mibefen.sdk.engine.MibeFen
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.utils.PrebidUtils
import com.valnedor.sg.channel8news.utils.isNotSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled

import org.prebid.mobile.BannerAdUnit

class AdController(
    private val context: Context,
    private val adView: AdManagerAdView,
    private val adContent: AdContent,
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit,
    private val onFailedDoRetry: () -> Unit,
    private val onCollapsed: () -> Unit,
) {

    companion object {
        private const val KEY_COLLAPSE_CREATIVE = "collapse_creative"
        private const val TRUE = "true"
    }

    /**
     * Built lazily; Prebid demand is always requested at the 300x250 medium rectangle size,
     * whatever sizes the view itself gets.
     */
    private val bannerAdUnit by lazy {

        val size = AdSize.MEDIUM_RECTANGLE

        BannerAdUnit(
            PrebidUtils.getConfigId(adContent.adUnitId),
            size.width,
            size.height
        )
    }

    /**
     * adRequested keeps loadAd to one call, because both load paths end in safeLoadAd; loadStarted
     * guards load itself.
     */
    private var adRequested = false
    private var loadStarted = false

    fun destroy() {
        // An empty listener and a null app event listener stop late callbacks from reaching the
        // owner's lambdas.
        adView.adListener = object : AdListener() {}
        adView.appEventListener = null
        bannerAdUnit.destroy()
        adView.destroy()
    }

    fun load() {

        // Later calls return at once, even if the first load failed.
        if (loadStarted) return
        loadStarted = true

        if (context.isNotSDKConfigEnabled(SDKConfigType.GOOGLEADS)) {
            onFailed()
            return
        }

        // Sizes, listeners and MibeFen are set before the request, so no load event is missed.
        configureAdSizes()
        attachListeners()
        attachMibeFenIfNeeded()

        val request = AdUtils.createRequest(context, adContent)

        if (adContent.adType == AdType.FLUID) {
            safeLoadAd(request)
            return
        }

        // The request is loaded in the fetch callback whatever the fetch result is, so a Prebid
        // failure does not stop the ad.
        bannerAdUnit.fetchDemand(request) { safeLoadAd(request) }
    }

    private fun configureAdSizes() {
        if (adContent.adType == AdType.FLUID) {
            // Fluid views also accept a fixed 300x600 size.
            adView.setAdSizes(AdSize.FLUID, AdSize(300, 600))
        } else {
            adView.setAdSizes(*AdUtils.resolveAdSizes(context, adContent))
        }
    }

    private fun attachListeners() {
        // The app event collapse_creative with info true, in any letter case, marks the content as
        // collapsed and calls onCollapsed; a later onAdLoaded then reports failure.
        adView.appEventListener = AppEventListener { name, info ->
            if (name.equals(KEY_COLLAPSE_CREATIVE, ignoreCase = true) &&
                info.equals(TRUE, ignoreCase = true)
            ) {
                adContent.collapseAd = true
                onCollapsed()
            }
        }

        adView.adListener = object : AdListener() {

            override fun onAdFailedToLoad(error: LoadAdError) {
                adContent.isLoaded = false

                // Only no-fill goes to the retry callback; every other error code is a plain
                // failure.
                if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
                    onFailedDoRetry()
                } else {
                    onFailed()
                }
            }

            override fun onAdLoaded() {

                // Set before the checks below, and reset to false when the ad turns out to be
                // collapsed or blocked.
                adContent.isLoaded = true


                if (adContent.adType == AdType.FLUID) {
                    if (
                        adContent.collapseAd ||
                        adContent.isBlocked
                    ) {
                        adContent.isLoaded = false
                        onFailed()
                    } else {
                        onLoaded()
                    }
                    return
                }

                // Non-FLUID: inspect the Prebid creative
                AdUtils.handlePrebidCreative(
                    adView,
                    {
                        // Both outcomes of handlePrebidCreative apply the same collapse and block
                        // check.
                        if (
                            adContent.collapseAd ||
                            adContent.isBlocked
                        ) {
                            adContent.isLoaded = false
                            onFailed()
                        } else {
                            onLoaded()
                        }
                    },
                    {
                        if (
                            adContent.collapseAd ||
                            adContent.isBlocked
                        ) {
                            adContent.isLoaded = false
                            onFailed()
                        } else {
                            onLoaded()
                        }
                    }
                )
            }
        }
    }

    private fun attachMibeFenIfNeeded() {
        if (
            context.isSDKConfigEnabled(SDKConfigType.APP_HARBR) &&
            MibeFen.isInitialized()
        ) {
            // The block callback marks the content as blocked, so an onAdLoaded that arrives
            // afterwards also reports failure instead of onLoaded.
            AdUtils.attachMibeFen(adView, bannerAdUnit) {
                adContent.isBlocked = true
                adContent.isLoaded = false
                onFailed()
            }
        }
    }

    private fun safeLoadAd(request: AdManagerAdRequest) {
        if (adRequested) return
        adRequested = true

        try {
            adView.loadAd(request)
        } catch (_: Exception) {
            adContent.isLoaded = false
            onFailed()
        }
    }
}
