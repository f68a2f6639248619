// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): initialisation; no verdict service is reached.
package com.mibefen.sdk.engine

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener

/** The ad SDK that serves a watched banner. */
enum class AdSdk { GAM }

/** Why initialisation failed. */
enum class InitializationFailureReason(private val reason: String) {
    MISSING_API_KEY("The API key is missing"),
    ALREADY_INITIALIZED("The SDK is already initialised");

    fun getReadableHumanReason() = reason
}

/**
 * Entry point of the ad-quality SDK. Ad verdicts come from the vendor's service, which this build
 * can't reach, so a banner handed to it is not watched and no incident reaches its AHListener.
 */
object MibeFen {
    private var configuration: AHSdkConfiguration? = null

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

    @JvmStatic fun addBannerView(sdk: AdSdk, view: View, lifecycle: Lifecycle?, inAppBidding: InAppBidding?, listener: AHListener?) {}
}
