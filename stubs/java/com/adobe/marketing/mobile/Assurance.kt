// Stand-in for Adobe Experience Platform Assurance (not served): remembers the session link.
package com.adobe.marketing.mobile

object Assurance {
    @JvmStatic var sessionUrl: String? = null
        private set

    @JvmStatic fun startSession(url: String) { sessionUrl = url }
}
