// Stand-in for Adobe Experience Platform Identity (not served): one random Experience Cloud id
// per process.
package com.adobe.marketing.mobile

object Identity {
    private val ecid: String by lazy { java.util.UUID.randomUUID().toString().replace("-", "") }

    @JvmStatic fun getExperienceCloudId(callback: AdobeCallback<String>) = callback.call(ecid)
}
