/*
 * Chooses how a story opens. A story opens natively unless its metadata flags it as a web view. A
 * flagged story opens in a web view at a resolved URL, or is reported unavailable when no
 * non-blank URL remains.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse

object ArticleNavigationResolver {
    private const val WEB_VIEW_TRUE = "True"

    fun resolve(
        storyId: String,
        metaDataResponse: ArticleMetaDataResponse?,
        ciaClickThroughUrl: String? = null
    ): ArticleNavigationDecision {
        // Null metadata, or a webView value other than "True" in any letter case (for example
        // "TRUE" matches), makes this false, so the story opens natively.
        val isWebViewArticle = metaDataResponse?.webView.equals(WEB_VIEW_TRUE, ignoreCase = true)
        if (!isWebViewArticle) {
            return ArticleNavigationDecision.Native(
                storyId = storyId,
                metaDataResponse = metaDataResponse
            )
        }

        // A non-blank click-through URL takes precedence over the metadata link
        val ciaUrl = ciaClickThroughUrl?.trim()?.takeIf { it.isNotBlank() }
        val resolvedUrl = ciaUrl ?: metaDataResponse?.link?.trim()
        // When metadata is null or has no id, the incoming storyId serves as the article id.
        val resolvedArticleId = metaDataResponse?.id ?: storyId
        val dataTheme = metaDataResponse?.dataTheme
        // A link that is blank after trimming, with no click-through URL, yields Unavailable.
        return if (!resolvedUrl.isNullOrBlank()) {
            ArticleNavigationDecision.WebView(
                url = resolvedUrl,
                articleId = resolvedArticleId,
                dataTheme = dataTheme
            )
        } else {
            ArticleNavigationDecision.Unavailable(
                articleId = resolvedArticleId,
                dataTheme = dataTheme
            )
        }
    }
}
