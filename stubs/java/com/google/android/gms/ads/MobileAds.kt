// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): initialisation completes at once with no adapters.
package com.google.android.gms.ads

import android.content.Context
import android.webkit.WebView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int) {
    override fun toString() = "$majorVersion.$minorVersion.$microVersion"
}

object MobileAds {
    @JvmStatic fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        listener?.onInitializationComplete(InitializationStatus(emptyMap()))
    }

    /** No Mobile Ads SDK is present here, so the version is 0.0.0. */
    @JvmStatic fun getVersion() = VersionInfo(0, 0, 0)

    @JvmStatic fun registerWebView(webView: WebView) {}
}
