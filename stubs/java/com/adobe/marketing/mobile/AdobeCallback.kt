// Stand-in for Adobe Experience Platform Mobile Core's callback type (not served).
package com.adobe.marketing.mobile

fun interface AdobeCallback<T> {
    fun call(value: T)
}
