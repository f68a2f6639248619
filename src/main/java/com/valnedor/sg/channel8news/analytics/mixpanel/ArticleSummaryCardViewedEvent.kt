/*
 * Reports a viewed article summary card as a Mixpanel event, named article_summary_card_viewed
 * unless overridden, with the article's id, title and category and the card's default tab and
 * state.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

/**
 * Data Dictionary:
 * - article_id
 * - article_title
 * - article_category
 * - default_tab
 * - card_state
 */
data class ArticleSummaryCardViewedEvent(
    override val eventName: String = "article_summary_card_viewed",
    val articleId: String,
    val articleTitle: String,
    val articleCategory: String,
    val defaultTab: String,
    val cardState: String
) : DefaultMixpanelEvent {
    override fun shouldResetArticle(): Boolean = false
    /**
     * Builds five entries, each field under its snake_case key from the data dictionary above.
     */
    override fun eventProperties(): Map<String, Any> =
        mapOf(
            "article_id" to articleId,
            "article_title" to articleTitle,
            "article_category" to articleCategory,
            "default_tab" to defaultTab,
            "card_state" to cardState
        )
}
