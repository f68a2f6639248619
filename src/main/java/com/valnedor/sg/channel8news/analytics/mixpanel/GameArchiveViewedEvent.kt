/*
 * Event whose name defaults to game_archive_viewed but can be overridden per instance; it reports
 * the game series id and name.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class GameArchiveViewedEvent(override val eventName: String = "game_archive_viewed",
                                  val gameSeriesId: String,
                                  val gameSeriesName: String) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> {
        return mapOf("game_series_id" to gameSeriesId,
                "game_series_name" to gameSeriesName)
    }
}
