// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): load errors. A stand-in request always ends in no fill.
package com.google.android.gms.ads

open class AdError(val code: Int, private val message: String, private val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        @JvmStatic fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.DOMAIN)
    }
}
