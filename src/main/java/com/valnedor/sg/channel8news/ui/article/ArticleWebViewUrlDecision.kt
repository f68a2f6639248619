/*
 * The possible results of checking a URL: ignore it, load it in the web view, open it externally,
 * or treat it as an intent URL.
 */
package com.valnedor.sg.channel8news.ui.article

sealed class ArticleWebViewUrlDecision {

    data object Ignore : ArticleWebViewUrlDecision()

    data class AllowWebView(
        val url: String,
    ) : ArticleWebViewUrlDecision()

    data class OpenExternal(
        val url: String,
    ) : ArticleWebViewUrlDecision()

    data class OpenIntentScheme(
        val url: String,
    ) : ArticleWebViewUrlDecision()
}
