/*
 * Singleton event fast_fullstory_open; its only property is always open=true.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

object FastFullStoryOpen : FastEvent(
        "fast_fullstory_open"
) {

    override fun eventProperties(): Map<String, Any> {
        return mapOf("open" to true)
    }
}
