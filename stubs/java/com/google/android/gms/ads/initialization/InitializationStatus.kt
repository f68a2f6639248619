// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): initialisation status.
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, Any>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
