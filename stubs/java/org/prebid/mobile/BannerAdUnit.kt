// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): a banner ad unit. No bids can be had, so every demand fetch ends in NO_BIDS.
package org.prebid.mobile

import android.os.Handler
import android.os.Looper

enum class ResultCode { SUCCESS, NO_BIDS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, PREBID_SERVER_ERROR }

fun interface OnCompleteListener {
    fun onComplete(resultCode: ResultCode?)
}

class BannerAdUnit(val configId: String, val width: Int, val height: Int) {
    var isDestroyed = false
        private set

    fun fetchDemand(adObject: Any, listener: OnCompleteListener) {
        Handler(Looper.getMainLooper()).post { if (!isDestroyed) listener.onComplete(ResultCode.NO_BIDS) }
    }

    fun destroy() { isDestroyed = true }
}
