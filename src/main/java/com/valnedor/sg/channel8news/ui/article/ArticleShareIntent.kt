/*
 * Carries the fields for sharing an article, with empty defaults and "light" as the default screen
 * mode.
 */
package com.valnedor.sg.channel8news.ui.article

data class ArticleShareIntent(
    val articleUrl: String = String(),
    val articleId: String = String(),
    val sectionTitle: String  = String(),
    val authorName: List<String> = emptyList(),
    val screenMode: String = "light"
)
