/*
 * Event whose name defaults to game_card_clicked, overridable per instance; its properties carry
 * the game series id and name.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class GameCardClickedEvent(override val eventName: String = "game_card_clicked",
                                val gameSeriesId: String,
                                val gameSeriesName: String) : DefaultMixpanelEvent {

    override fun eventProperties(): Map<String, Any> {
        return mapOf("game_series_id" to gameSeriesId,
                "game_series_name" to gameSeriesName)
    }
}
