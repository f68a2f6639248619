// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served): an Ad Manager request with its targeting,
// which the banner view hands to the log as no ad server takes it.
package com.google.android.gms.ads.admanager

import android.os.Bundle

class AdManagerAdRequest private constructor(private val customTargeting: Bundle, private val networkExtras: Map<Class<*>, Bundle>) {
    override fun toString() = "targeting $customTargeting, extras ${networkExtras.mapKeys { it.key.simpleName }}"

    class Builder {
        private val targeting = Bundle()
        private val extras = LinkedHashMap<Class<*>, Bundle>()

        fun addCustomTargeting(key: String, value: String?): Builder = apply { targeting.putString(key, value) }
        fun addCustomTargeting(key: String, values: List<String>): Builder =
            apply { targeting.putString(key, values.joinToString(",")) }
        fun addNetworkExtrasBundle(adapter: Class<*>, extras: Bundle): Builder = apply { this.extras[adapter] = extras }
        fun setPublisherProvidedId(id: String): Builder = this
        fun build() = AdManagerAdRequest(Bundle(targeting), LinkedHashMap(extras))
    }
}
