// Stand-in for Adobe Experience Platform Assurance (not served): no Assurance session can be joined here.
package com.adobe.marketing.mobile

object Assurance {
    @JvmStatic fun startSession(url: String) {}
}
