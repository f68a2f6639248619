/*
 * Analytics event for viewing the games landing page, sending only the entry source as a property.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class GamesLandingViewedEvent(
    override val eventName: String = "games_landing_viewed",
    val entrySource: String,
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "entry_source" to entrySource,
    )
}
