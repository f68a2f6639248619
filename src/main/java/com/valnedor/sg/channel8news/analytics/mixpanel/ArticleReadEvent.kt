/*
 * Article-read analytics event that maps its fields to snake_case property keys.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

public data class ArticleReadEvent(
  override val eventName: String = "article_read",
  public val pageUrl: String,
  public val articleId: String,
  public val sectionTitle: String,
  public val authorName: List<String>,
  public val wordCount: String,
  public val entrySource: String,
  public val navigationType: String,
  public val previousPageType: String,
  public val tts: String,
) : DefaultMixpanelEvent {
  /**
   * Keys mostly mirror the field names, but navigationType is sent as trigger_action, and
   * authorName goes out as a list rather than a single string.
   */
  override fun eventProperties(): Map<String, Any?> = mapOf(
    "page_url" to pageUrl,
    "article_id" to articleId,
    "section_title" to sectionTitle,
    "author_name" to authorName,
    "word_count" to wordCount,
    "entry_source" to entrySource,
    "trigger_action" to navigationType,
    "previous_page_type" to previousPageType,
    "tts" to tts,
  )

  override fun shouldResetArticle(): Boolean = false
}
