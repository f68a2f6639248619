package com.valnedor.sg.channel8news.analytics.mixpanel

/**
 * Will be captured when Article Summary card is collapsed
 *
 * Data Dictionary:
 * - article_id
 * - article_title
 * - article_category
 * - selected_tab
 */
data class ArticleSummaryCardCollapsedEvent(
    override val eventName: String = "article_summary_card_collapsed",
    val articleId: String,
    val articleTitle: String,
    val articleCategory: String,
    val selectedTab: String
) : DefaultMixpanelEvent {
    override fun shouldResetArticle(): Boolean = false
    /**
     * Keys match the data dictionary above and the expanded event's keys, so only eventName tells
     * the two apart. Every key is always sent.
     */
    override fun eventProperties(): Map<String, Any> =
        mapOf(
            "article_id" to articleId,
            "article_title" to articleTitle,
            "article_category" to articleCategory,
            "selected_tab" to selectedTab
        )
}
