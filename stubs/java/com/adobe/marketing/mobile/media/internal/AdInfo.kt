// Stand-in for Adobe Experience Platform Media Analytics (not served): the ad description a tracker
// sends with AdStart; create gives null for a blank id or name or a negative position or length.
package com.adobe.marketing.mobile.media.internal

class AdInfo private constructor(val adId: String, val adName: String, val position: Long, val length: Double) {
    companion object {
        @JvmStatic
        fun create(id: String?, name: String?, position: Long, length: Double): AdInfo? =
            if (id.isNullOrBlank() || name.isNullOrBlank() || position < 0 || length < 0) null
            else AdInfo(id, name, position, length)
    }
}
