/*
 * Fast event setting fast_end to true and passing timeSpent through unchanged as a string.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastEnd(
    val timeSpent: String
) : FastEvent(eventName = "fast_end") {
    override fun eventProperties(): Map<String, Any> {
        return mapOf(
            "fast_end" to true,
            "time_spent" to timeSpent
        )
    }
}
