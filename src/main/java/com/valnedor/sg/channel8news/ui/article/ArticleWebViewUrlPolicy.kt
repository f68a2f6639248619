/*
 * Classifies a URL for the article web view. Null or blank input is ignored, and intent URLs get
 * their own case. An http or https link to a listed host stays in the web view. Everything else
 * opens externally, including text that cannot be parsed. Hosts are compared in lower case with
 * any trailing dot removed.
 */
package com.valnedor.sg.channel8news.ui.article

import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

internal object ArticleWebViewUrlPolicy {

    fun resolve(url: String?): ArticleWebViewUrlDecision {
        val normalizedUrl = url?.trim().orEmpty()
        if (normalizedUrl.isEmpty()) return ArticleWebViewUrlDecision.Ignore

        // This check runs before parsing, so an intent URL is classified even when URI parsing
        // would fail.
        if (normalizedUrl.startsWith(INTENT_SCHEME_PREFIX, ignoreCase = true)) {
            return ArticleWebViewUrlDecision.OpenIntentScheme(normalizedUrl)
        }

        return try {
            val uri = URI(normalizedUrl)
            when (uri.scheme?.lowercase()) {
                INTENT_SCHEME -> ArticleWebViewUrlDecision.OpenIntentScheme(normalizedUrl)
                HTTP_SCHEME, HTTPS_SCHEME -> {
                    if (isArticleWebViewHost(uri.host)) {
                        ArticleWebViewUrlDecision.AllowWebView(normalizedUrl)
                    } else {
                        ArticleWebViewUrlDecision.OpenExternal(normalizedUrl)
                    }
                }

                else -> {
                    ArticleWebViewUrlDecision.OpenExternal(normalizedUrl)
                }
            }
        } catch (_: URISyntaxException) {
            ArticleWebViewUrlDecision.OpenExternal(normalizedUrl)
        }
    }

    private fun isArticleWebViewHost(host: String?): Boolean {
        val normalizedHost = normalizeHost(host) ?: return false
        return getArticleWebViewBaseUrls().mapNotNull { toNormalizedHost(it) }.any { it == normalizedHost }
    }

    private fun toNormalizedHost(url: String): String? = try {
        normalizeHost(URI(url.trim()).host)
    } catch (_: URISyntaxException) {
        null
    }

    private fun normalizeHost(host: String?): String? = host
        ?.lowercase()
        ?.removeSuffix(".")
        ?.takeIf { it.isNotBlank() }

    private fun getArticleWebViewBaseUrls(): List<String> = listOf(
        "https://www.site-one.example",
        "https://www.site-one.example",
        "https://lifestyle.site-one.example",
        "https://youth.site-one.example",
        "https://suggest.service.example/api/",
    )

    private const val INTENT_SCHEME_PREFIX = "intent://"
    private const val INTENT_SCHEME = "intent"
    private const val HTTP_SCHEME = "http"
    private const val HTTPS_SCHEME = "https"
}
