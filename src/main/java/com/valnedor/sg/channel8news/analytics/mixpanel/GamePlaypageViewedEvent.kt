/*
 * Analytics event for viewing a game play page: its six required strings map one-to-one to
 * snake_case event properties, and the event name defaults to "game_playpage_viewed".
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class GamePlaypageViewedEvent(
    override val eventName: String = "game_playpage_viewed",
    val entrySource: String,
    val gameSeriesId: String,
    val gameSeriesName: String,
    val gameDate: String,
    val gameTitle: String,
    val gameRecency: String,
) : DefaultMixpanelEvent {
    /**
     * Each field is a non-null String, so no property value in this map is null.
     */
    override fun eventProperties(): Map<String, Any?> = mapOf(
        "entry_source" to entrySource,
        "game_series_id" to gameSeriesId,
        "game_series_name" to gameSeriesName,
        "game_date" to gameDate,
        "game_title" to gameTitle,
        "game_recency" to gameRecency,
    )
}
