// Stand-in for the MibeFen ad-quality SDK (com.mibefen.sdk, not served): its start-up settings.
package com.mibefen.sdk.configuration

/** Start-up settings of the ad-quality SDK. */
class AHSdkConfiguration private constructor(val apiKey: String?) {
    class Builder(private val apiKey: String?) {
        fun build() = AHSdkConfiguration(apiKey)
    }
}
