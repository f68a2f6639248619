// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): Ad Manager app events.
package com.google.android.gms.ads.admanager

fun interface AppEventListener {
    fun onAppEvent(name: String, info: String)
}
