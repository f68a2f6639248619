// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): ad events.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
