/*
 * Models one article share as a Mixpanel event, named article_share unless overridden, carrying
 * the share target and the article's id, URL, section and authors.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

/**
 * Data Dictionary:
 * - share_to
 * - page_url
 * - article_id
 * - section_title
 * - author_name
 */
data class ArticleShareEvent(
    override val eventName: String = "article_share",
    val shareTo: String,
    val articleUrl: String,
    val articleId: String,
    val sectionTitle: String,
    val authorName: List<String> = emptyList()
) : DefaultMixpanelEvent {
    override fun shouldResetArticle(): Boolean = false
    /**
     * Sends articleUrl under page_url and authorName as the whole list, so an empty list still
     * appears under author_name.
     */
    override fun eventProperties(): Map<String, Any> =
        mapOf(
            "share_to" to shareTo,
            "page_url" to articleUrl,
            "article_id" to articleId,
            "section_title" to sectionTitle,
            "author_name" to authorName
        )
}
