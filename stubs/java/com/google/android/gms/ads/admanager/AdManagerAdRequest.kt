// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): an Ad Manager request with its targeting.
package com.google.android.gms.ads.admanager

import android.os.Bundle

class AdManagerAdRequest private constructor(
    val customTargeting: Bundle,
    val networkExtras: Map<Class<*>, Bundle>,
    val contentUrl: String?,
    val publisherProvidedId: String? = null,
) {
    fun getNetworkExtrasBundle(adapter: Class<*>): Bundle? = networkExtras[adapter]

    class Builder {
        private val targeting = Bundle()
        private val extras = LinkedHashMap<Class<*>, Bundle>()
        private var contentUrl: String? = null
        private var publisherProvidedId: String? = null

        fun addCustomTargeting(key: String, value: String?): Builder = apply { targeting.putString(key, value) }
        fun addCustomTargeting(key: String, values: List<String>): Builder =
            apply { targeting.putString(key, values.joinToString(",")) }
        fun addNetworkExtrasBundle(adapter: Class<*>, extras: Bundle): Builder = apply { this.extras[adapter] = extras }
        fun setContentUrl(url: String): Builder = apply { contentUrl = url }
        fun setPublisherProvidedId(id: String): Builder = apply { publisherProvidedId = id }
        fun build() = AdManagerAdRequest(Bundle(targeting), LinkedHashMap(extras), contentUrl, publisherProvidedId)
    }
}
