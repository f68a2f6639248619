/*
 * Stateless singleton fast event whose only property is collapse set to true.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

object FastCollapse : FastEvent(eventName = "fast_collapse") {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "collapse" to true
        )
    }
}
