/*
 * Event defaulting to name game_completed that reports series, title, recency, date and time
 * spent, and answers false to shouldResetPage.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class GameCompletedEvent(override val eventName:String = "game_completed",
                              val gameSeriesName: String,
                              val gameTitle: String,
                              val gameRecency:String,
                              val gameDate:String,
                              val gameTimeSpent:Int): DefaultMixpanelEvent {

    override fun shouldResetPage(): Boolean {
        return false
    }

    /**
     * gameTimeSpent goes in as an Int while the other four values are strings.
     */
    override fun eventProperties(): Map<String, Any> {
        return mapOf("game_series_name" to gameSeriesName,
                "game_title" to gameTitle,
                "game_recency" to gameRecency,
                "game_date" to gameDate,
                "game_time_spent" to gameTimeSpent)
    }
}
