// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): a banner ad unit. No bids can be had, so every demand fetch ends in NO_BIDS.
package org.prebid.mobile

import android.os.Handler
import android.os.Looper

enum class ResultCode { NO_BIDS }

fun interface OnCompleteListener {
    fun onComplete(resultCode: ResultCode?)
}

class BannerAdUnit(configId: String, width: Int, height: Int) {
    private var isDestroyed = false

    fun fetchDemand(adObject: Any, listener: OnCompleteListener) {
        Handler(Looper.getMainLooper()).post { if (!isDestroyed) listener.onComplete(ResultCode.NO_BIDS) }
    }

    fun destroy() { isDestroyed = true }
}
