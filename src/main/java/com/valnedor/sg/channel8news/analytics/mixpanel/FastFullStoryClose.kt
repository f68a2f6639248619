/*
 * Stateless singleton fast event whose only property is close set to true, keeping page and
 * article resets.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

object FastFullStoryClose : FastEvent(eventName = "fast_fullstory_close") {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "close" to true
        )
    }
}
