// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): watches banners; no verdict service is reached.
package com.mibefen.sdk.engine

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import java.util.WeakHashMap

/** The ad SDK that serves a watched banner. */
enum class AdSdk { GAM, ADMOB, APPLOVIN, IRONSOURCE, UNITY, PREBID }

/** Why initialisation failed. */
enum class InitializationFailureReason(private val reason: String) {
    MISSING_API_KEY("The API key is missing"),
    ALREADY_INITIALIZED("The SDK is already initialised");

    fun getReadableHumanReason() = reason
}

/**
 * Entry point of the ad-quality SDK. Banners added here are watched while their lifecycle lasts,
 * and incidents found on them reach their AHListener. Ad verdicts come from the vendor's service,
 * which this build can't reach, so no incident is raised on its own.
 */
object MibeFen {
    class WatchedBanner(val sdk: AdSdk, val inAppBidding: InAppBidding?, val listener: AHListener?)

    private var configuration: AHSdkConfiguration? = null
    private val banners = WeakHashMap<View, WatchedBanner>()

    @JvmStatic fun initialize(context: Context, configuration: AHSdkConfiguration, listener: OnMibeFenInitializationCompleteListener?) {
        when {
            this.configuration != null -> listener?.onFailure(InitializationFailureReason.ALREADY_INITIALIZED)
            configuration.apiKey.isNullOrEmpty() -> listener?.onFailure(InitializationFailureReason.MISSING_API_KEY)
            else -> {
                this.configuration = configuration
                listener?.onSuccess()
            }
        }
    }

    @JvmStatic fun isInitialized() = configuration != null

    /** Watches [view] until [lifecycle] is destroyed. */
    @JvmStatic fun addBannerView(sdk: AdSdk, view: View, lifecycle: Lifecycle?, inAppBidding: InAppBidding?, listener: AHListener?) {
        if (!isInitialized()) return
        synchronized(banners) { banners[view] = WatchedBanner(sdk, inAppBidding, listener) }
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { removeBannerView(view) }
        })
    }

    @JvmStatic fun removeBannerView(view: View) { synchronized(banners) { banners.remove(view) } }

    @JvmStatic fun getWatchedBanner(view: View): WatchedBanner? = synchronized(banners) { banners[view] }
}
