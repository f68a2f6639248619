// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): request error codes.
package com.google.android.gms.ads

object AdRequest {
    const val DOMAIN = "com.google.android.gms.ads"
    const val ERROR_CODE_INTERNAL_ERROR = 0
    const val ERROR_CODE_INVALID_REQUEST = 1
    const val ERROR_CODE_NETWORK_ERROR = 2
    const val ERROR_CODE_NO_FILL = 3
}
