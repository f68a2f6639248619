/*
 * Stateless singleton fast event whose only property is expand set to true.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

object FastExpand : FastEvent(eventName = "fast_expand") {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "expand" to true
        )
    }
}
