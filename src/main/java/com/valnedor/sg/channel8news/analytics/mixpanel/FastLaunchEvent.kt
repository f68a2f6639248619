/*
 * Builds fast_launch events that report the given entry string under key entry.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class FastLaunchEvent(
        val entry: String
):FastEvent(
        "fast_launch"
) {
    override fun eventProperties(): Map<String, Any> {
        return mapOf("entry" to entry)
    }
}
