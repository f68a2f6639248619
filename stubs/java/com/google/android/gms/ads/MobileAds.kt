// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): its version and web view registration.
package com.google.android.gms.ads

import android.webkit.WebView

class VersionInfo(private val majorVersion: Int, private val minorVersion: Int, private val microVersion: Int) {
    override fun toString() = "$majorVersion.$minorVersion.$microVersion"
}

object MobileAds {
    /** No Mobile Ads SDK is present here, so the version is 0.0.0. */
    @JvmStatic fun getVersion() = VersionInfo(0, 0, 0)

    @JvmStatic fun registerWebView(webView: WebView) {}
}
