package com.valnedor.sg.channel8news.analytics.mixpanel

/**
 * Will be captured when Article Summary card is expanded
 *
 * Data Dictionary:
 * - article_id
 * - article_title
 * - article_category
 * - selected_tab
 */
data class ArticleSummaryCardExpandedEvent(
    override val eventName: String = "article_summary_card_expanded",
    val articleId: String,
    val articleTitle: String,
    val articleCategory: String,
    val selectedTab: String
) : DefaultMixpanelEvent {
    override fun shouldResetArticle(): Boolean = false
    /**
     * Uses the same four keys as the collapsed event. eventName is only a default, so a caller
     * passing another name changes the reported event.
     */
    override fun eventProperties(): Map<String, Any> =
        mapOf(
            "article_id" to articleId,
            "article_title" to articleTitle,
            "article_category" to articleCategory,
            "selected_tab" to selectedTab
        )
}
