/*
 * Describes an analytics event that carries an article's id, title, category and selected tab.
 * eventProperties maps these to snake_case keys, and shouldResetArticle returns false instead of
 * the interface default of true.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class ArticleSummaryTabClickedEvent(
    override val eventName: String = "article_summary_tab_clicked",
    val articleId: String,
    val articleTitle: String,
    val articleCategory: String,
    val selectedTab: String
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "article_id" to articleId,
            "article_title" to articleTitle,
            "article_category" to articleCategory,
            "selected_tab" to selectedTab
        )
    }
    override fun shouldResetArticle(): Boolean = false
}
