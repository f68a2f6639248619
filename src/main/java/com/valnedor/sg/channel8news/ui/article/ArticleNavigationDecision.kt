/*
 * Models the three outcomes of deciding how to open an article: native display with a story id and
 * optional metadata, a web view at a URL, or an unavailable article.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse

sealed class ArticleNavigationDecision {
    data class Native(
        val storyId: String,
        val metaDataResponse: ArticleMetaDataResponse?
    ) : ArticleNavigationDecision()

    data class WebView(
        val url: String,
        val articleId: String?,
        val dataTheme: String?
    ) : ArticleNavigationDecision()

    data class Unavailable(
        val articleId: String?,
        val dataTheme: String?
    ) : ArticleNavigationDecision()
}
