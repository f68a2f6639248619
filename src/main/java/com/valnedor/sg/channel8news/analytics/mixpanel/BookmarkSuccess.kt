/*
 * Describes a bookmark analytics event whose four fields all default to null; eventProperties
 * still emits every key, leaving null values to sanitizeMixpanelValues.
 */
package com.valnedor.sg.channel8news.analytics.mixpanel

data class BookmarkSuccess(
    override val eventName: String = "bookmark_success",
    val wordCount: Int? = null,
    val paraCount: Int? = null,
    val sectionTitle: String? = null,
    val authorName: List<String>? = null
) : DefaultMixpanelEvent {
    override fun eventProperties(): Map<String, Any?> {
        return mapOf(
            "word_count" to wordCount,
            "para_count" to paraCount,
            "section_title" to sectionTitle,
            "author_name" to authorName
        )
    }
    /**
     * Keeps article state, while page and fast resets stay true.
     */
    override fun shouldResetArticle(): Boolean = false
}
