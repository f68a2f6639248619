// Stand-in for Adobe Experience Platform Media Analytics (not served): the ad-break description a
// tracker sends with AdBreakStart; create gives null for a blank name or a negative position or start.
package com.adobe.marketing.mobile.media.internal

class AdBreakInfo private constructor(val name: String, val position: Long, val startTime: Double) {
    companion object {
        @JvmStatic
        fun create(name: String?, position: Long, startTime: Double): AdBreakInfo? =
            if (name.isNullOrBlank() || position < 0 || startTime < 0) null else AdBreakInfo(name, position, startTime)
    }
}
