/*
 * Fast event reporting fastCount and timeSpent; its map type allows neither value to be null.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastExit(
    val fastCount: Int,
    val timeSpent: String
) : FastEvent(eventName = "fast_exit") {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "fast_count" to fastCount,
            "time_spent" to timeSpent
        )
    }
}
