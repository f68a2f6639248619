package com.valnedor.sg.channel8news.analytics.mixpanel

/**
 * Creates an event that carries only its name.
 */
fun createDefaultMixpanelEventByEventName(eventName: String): DefaultMixpanelEvent =
    object : DefaultMixpanelEvent {
        // Only the name is set; every other member keeps the DefaultMixpanelEvent defaults.
        override val eventName: String = eventName
    }
