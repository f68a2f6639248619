// Stand-in for the Prebid Mobile SDK (org.prebid:prebid-mobile-sdk, not served): finds the size of a Prebid creative in a loaded ad view; with no creative served here,
// it reports the error.
package org.prebid.mobile.addendum

import android.view.View

class PbFindSizeError(code: Int, description: String)

object AdViewUtils {
    interface PbFindSizeListener {
        fun success(width: Int, height: Int)
        fun failure(error: PbFindSizeError)
    }

    @JvmStatic fun findPrebidCreativeSize(adView: View?, listener: PbFindSizeListener) {
        listener.failure(
            if (adView == null) PbFindSizeError(1, "The view is null")
            else PbFindSizeError(2, "No Prebid creative in the view")
        )
    }
}
