/*
 * Decides how a WebView handles a navigation and builds the first URL a screen loads. `resolve`
 * screens out subframe, empty, intent and unparseable requests, then picks a decision by
 * lowercased scheme; http and https go through the same-path check, the internal-host check and
 * the request's internal handling mode. `normalizeInitialUrl` turns a trimmed link into an
 * absolute URL. For an internal host it can add `cid` attribution or fix `inid` casing. The object
 * holds only constants and keeps no state between calls, so callers may invoke its methods in any
 * order.
 */
package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import java.net.URI
import java.net.URISyntaxException

internal object WebViewNavigationPolicy {
    private const val HTTPS_SCHEME = "https"
    private const val HTTP_SCHEME = "http"
    private const val INTENT_SCHEME = "intent"
    private const val MAILTO_SCHEME = "mailto"
    private const val ABOUT_SCHEME = "about"
    private const val INTENT_SCHEME_PREFIX = "intent://"
    private const val DARK_MODE_API_VALUE = "dark_mode"
    private const val SO_YOUNG_API_VALUE = "so_young"
    private const val PATH_SEPARATOR = "/"
    private const val CID_QUERY_KEY = "cid"
    private const val INBOX_INID_PREFIX = "Inbox_"
    private const val INID_QUERY_KEY = "inid"
    private const val PROTOCOL_RELATIVE_PREFIX = "//"
    private const val QUERY_SEPARATOR = '?'
    private const val FRAGMENT_SEPARATOR = '#'

    fun resolve(request: WebViewNavigationRequest): WebViewNavigationDecision {
        // Subframe loads are never intercepted, so only top-level navigations reach the scheme
        // checks below.
        if (!request.isForMainFrame) return WebViewNavigationDecision.AllowWebView

        val url = request.url?.trim().orEmpty()
        if (url.isEmpty()) return WebViewNavigationDecision.Ignore
        // This is tested on the raw string before parsing, so an intent link reaches
        // OpenIntentScheme even when java.net.URI would reject its syntax.
        if (url.startsWith(INTENT_SCHEME_PREFIX, ignoreCase = true)) {
            return WebViewNavigationDecision.OpenIntentScheme(url)
        }

        // A malformed URL is ignored rather than handed to another app.
        val uri = parseUri(url) ?: return WebViewNavigationDecision.Ignore

        val scheme = uri.scheme?.lowercase()
        return when (scheme) {
            HTTPS_SCHEME,
            HTTP_SCHEME -> {
                resolveHttpUrl(uri, url, request)
            }

            INTENT_SCHEME -> WebViewNavigationDecision.OpenIntentScheme(url)
            MAILTO_SCHEME -> WebViewNavigationDecision.OpenMailTo(url)
            ABOUT_SCHEME -> WebViewNavigationDecision.AllowWebView
            // A relative reference such as "/news/1" has no scheme and is ignored here.
            null -> WebViewNavigationDecision.Ignore
            else -> WebViewNavigationDecision.OpenExternal(url)
        }
    }

    /**
     * Returns null for blank or unparseable input. Absolute URLs pass through unchanged, except
     * for internal-host attribution. Relative input is resolved against a base chosen by the
     * screen mode.
     */
    fun normalizeInitialUrl(
        url: String?,
        @ScreenMode screenMode: String?,
        appendCidToInternalUrl: Boolean = false,
    ): String? {
        val trimmedUrl = url?.trim().orEmpty()
        if (trimmedUrl.isEmpty()) return null

        if (trimmedUrl.startsWith(INTENT_SCHEME_PREFIX, ignoreCase = true)) {
            return trimmedUrl
        }

        if (trimmedUrl.startsWith(PROTOCOL_RELATIVE_PREFIX)) {
            return normalizeInitialUrl(
                url = "${HTTPS_SCHEME}:$trimmedUrl",
                screenMode = screenMode,
                appendCidToInternalUrl = appendCidToInternalUrl,
            )
        }

        val parsedUri = parseUri(trimmedUrl) ?: return null
        // With an empty `internalHosts` set, only the default `newsportal.example` suffix counts
        // as internal here.
        if (parsedUri.scheme != null || parsedUri.host != null) {
            return if (
                appendCidToInternalUrl &&
                isInternalHost(parsedUri.host, internalHosts = emptySet())
            ) {
                prepareInitialInternalUrl(trimmedUrl)
            } else {
                trimmedUrl
            }
        }

        val resolvedInitialUrl = if (looksLikeBareHttpUrl(trimmedUrl)) {
            "$HTTPS_SCHEME://$trimmedUrl"
        } else {
            withShareBase(
                path = ensureLeadingPathSeparator(trimmedUrl),
                screenMode = normalizeScreenMode(screenMode),
            )
        }

        // Relative paths always resolve to a share base under the internal suffix, so they get
        // attribution here. Bare domains get it only when they match that suffix.
        if (appendCidToInternalUrl) {
            val resolvedUri = parseUri(resolvedInitialUrl)
            if (isInternalHost(resolvedUri?.host, internalHosts = emptySet())) {
                return prepareInitialInternalUrl(resolvedInitialUrl)
            }
        }

        return resolvedInitialUrl
    }

    @ScreenMode
    fun resolveScreenMode(url: String?, @ScreenMode fallbackScreenMode: String? = null): String {
        val host = parseUri(url)?.host?.normalizeHost() ?: return normalizeScreenMode(fallbackScreenMode)
        return when {
            host.contains("vibes", ignoreCase = true) -> "dark"
            host.contains("soyoung", ignoreCase = true) ||
                host.contains("so-young", ignoreCase = true) -> "green"
            isInternalHost(host, internalHosts = emptySet()) -> "light"
            else -> normalizeScreenMode(fallbackScreenMode)
        }
    }

    fun appendCidIfMissing(url: String): String {
        val uri = parseUri(url) ?: return url
        val query = uri.rawQuery.orEmpty()
        // Each query parameter's key is compared case-insensitively, so an existing "CID=1" stops
        // a second one from being added.
        if (query.split("&").any { it.substringBefore("=").equals(CID_QUERY_KEY, ignoreCase = true) }) {
            return url
        }

        val fragmentIndex = url.indexOf(FRAGMENT_SEPARATOR)
        val urlWithoutFragment = if (fragmentIndex >= 0) url.substring(0, fragmentIndex) else url
        val fragment = if (fragmentIndex >= 0) url.substring(fragmentIndex) else ""
        val separator = if (uri.rawQuery.isNullOrEmpty()) QUERY_SEPARATOR else '&'
        return "$urlWithoutFragment$separator${cid.removePrefix("?")}$fragment"
    }

    fun hasSamePath(firstUrl: String?, secondUrl: String?): Boolean {
        val firstPath = parseUri(firstUrl)?.path ?: return false
        val secondPath = parseUri(secondUrl)?.path ?: return false
        return firstPath == secondPath
    }

    fun isInternalHost(
        host: String?,
        internalHosts: Set<String>,
        internalDomainSuffixes: Set<String> = setOf("newsportal.example"),
    ): Boolean {
        // Matching is on a dot boundary: "m.newsportal.example" is internal, but
        // "othernewsportal.example" is not.
        val normalizedHost = host.normalizeHost() ?: return false
        val normalizedInternalHosts = internalHosts.mapNotNull { it.normalizeHost() }
        if (normalizedHost in normalizedInternalHosts) return true

        val normalizedDomainSuffixes = internalDomainSuffixes.mapNotNull { it.normalizeHost() }
        return normalizedDomainSuffixes.any { suffix ->
            normalizedHost == suffix || normalizedHost.endsWith(".$suffix")
        }
    }

    private fun resolveHttpUrl(
        uri: URI,
        url: String,
        request: WebViewNavigationRequest,
    ): WebViewNavigationDecision {
        // The same-path rule comes first, so even an external host stays in the WebView when its
        // path matches `samePathUrl`.
        if (request.keepSamePathInWebView && hasSamePath(url, request.samePathUrl)) {
            return WebViewNavigationDecision.AllowWebView
        }
        return if (
            isInternalHost(uri.host, request.internalHosts, request.internalDomainSuffixes)
        ) {
            when (request.internalUrlHandling) {
                WebViewInternalUrlHandling.ALLOW_IN_WEBVIEW -> WebViewNavigationDecision.AllowWebView
                WebViewInternalUrlHandling.LOAD_IN_CURRENT_WEBVIEW -> {
                    val targetUrl = if (request.appendCidToInternalUrl) {
                        appendCidIfMissing(url)
                    } else {
                        url
                    }
                    // When `cid` is already present, the URL is unchanged and the load simply
                    // continues, which avoids a reload of the same address.
                    if (targetUrl == url) {
                        WebViewNavigationDecision.AllowWebView
                    } else {
                        WebViewNavigationDecision.LoadInCurrentWebView(targetUrl)
                    }
                }
                WebViewInternalUrlHandling.OPEN_EXTERNAL -> {
                    val targetUrl = if (request.appendCidToInternalUrl) {
                        appendCidIfMissing(url)
                    } else {
                        url
                    }
                    WebViewNavigationDecision.OpenExternal(targetUrl)
                }
            }
        } else {
            // For non-internal http(s), the request flag decides between staying in the WebView
            // and handing off to another app.
            if (request.allowExternalHttpInWebView) {
                WebViewNavigationDecision.AllowWebView
            } else {
                WebViewNavigationDecision.OpenExternal(url)
            }
        }
    }

    private fun parseUri(url: String?): URI? {
        // Blank strings and syntax errors both yield null, so every caller treats them as having
        // no host or path.
        if (url.isNullOrBlank()) return null
        return try {
            URI(url)
        } catch (_: URISyntaxException) {
            null
        }
    }

    /**
     * A trailing dot is removed so "newsportal.example." equals "newsportal.example". A blank host
     * becomes null.
     */
    private fun String?.normalizeHost(): String? {
        return this
            ?.trim()
            ?.lowercase()
            ?.removeSuffix(".")
            ?.takeIf { it.isNotBlank() }
    }

    private fun withShareBase(path: String, @ScreenMode screenMode: String): String {
        val shareBaseUrl = when (screenMode) {
            "dark" -> "https://vibes.newsportal.example"
            "green" -> "https://soyoung.newsportal.example"
            else -> "https://www.newsportal.example"
        }
        // The paths passed in always start with "/", and trimming the base's slash avoids a
        // doubled "//".
        return shareBaseUrl.trimEnd('/') + path
    }

    @ScreenMode
    private fun normalizeScreenMode(screenMode: String?): String {
        // Accepts the display names, the API values and the hyphen spelling. Anything else,
        // including null, becomes "light".
        return when (screenMode?.trim()?.lowercase()) {
            "dark",
            "vibes",
            DARK_MODE_API_VALUE -> "dark"
            "green",
            "soyoung",
            SO_YOUNG_API_VALUE,
            "so-young" -> "green"
            else -> "light"
        }
    }

    private fun looksLikeBareHttpUrl(url: String): Boolean {
        // The authority here is the text before the first "/", "?" or "#". "localhost:8080/x" has
        // no dot, so it is treated as a path, not a host.
        val authority = url
            .substringBefore(PATH_SEPARATOR)
            .substringBefore(QUERY_SEPARATOR)
            .substringBefore(FRAGMENT_SEPARATOR)
        return authority.contains(".") && authority.none { it.isWhitespace() }
    }

    private fun ensureLeadingPathSeparator(url: String): String {
        return if (url.startsWith(PATH_SEPARATOR)) url else "$PATH_SEPARATOR$url"
    }

    private fun prepareInitialInternalUrl(url: String): String {
        // A link that already carries an Inbox "inid" keeps that attribution and gets no `cid`
        // added.
        return if (hasInboxAttribution(url)) {
            normalizeInboxAttribution(url)
        } else {
            appendCidIfMissing(url)
        }
    }

    private fun hasInboxAttribution(url: String): Boolean {
        val uri = parseUri(url) ?: return false
        // A parameter without "=" has an empty value, so it never counts as inbox attribution.
        return uri.rawQuery
            ?.split("&")
            ?.filter { it.isNotBlank() }
            ?.any { param ->
                val key = param.substringBefore("=")
                key.equals(INID_QUERY_KEY, ignoreCase = true) &&
                    param.substringAfter("=", "").startsWith(INBOX_INID_PREFIX, ignoreCase = true)
            }
            ?: false
    }

    private fun normalizeInboxAttribution(url: String): String {
        // The first "?" in the raw string marks the query. Without one, the URL is returned
        // unchanged.
        val queryStart = url.indexOf(QUERY_SEPARATOR)
        if (queryStart < 0) return url

        // The search for "#" starts at the query, so the query ends at the first fragment marker
        // after it.
        val fragmentStart = url.indexOf(FRAGMENT_SEPARATOR, startIndex = queryStart)
        val queryEnd = if (fragmentStart >= 0) fragmentStart else url.length
        val queryValueStart = queryStart + 1
        // Rewrites the inbox prefix of "inid" values to its canonical casing.
        val query = url
            .substring(queryValueStart, queryEnd)
            .split("&")
            .joinToString(separator = "&") { param ->
                val key = param.substringBefore("=")
                val value = param.substringAfter("=", "")
                if (
                    key.equals(INID_QUERY_KEY, ignoreCase = true) &&
                    value.startsWith(INBOX_INID_PREFIX, ignoreCase = true)
                ) {
                    // "inid=inbox_42" becomes "inid=Inbox_42". The key keeps its original casing,
                    // and other parameters are copied unchanged.
                    val suffix = value.drop(INBOX_INID_PREFIX.length)
                    "$key=$INBOX_INID_PREFIX$suffix"
                } else {
                    param
                }
            }
        val fragment = if (fragmentStart >= 0) url.substring(fragmentStart) else ""

        // Everything up to and including "?" is kept, then the rewritten query and the original
        // fragment are added.
        return "${url.substring(0, queryValueStart)}$query$fragment"
    }
}
