// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): ad sizes in dp.
package com.google.android.gms.ads

data class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val FLUID = AdSize(-3, -4)
    }
}
