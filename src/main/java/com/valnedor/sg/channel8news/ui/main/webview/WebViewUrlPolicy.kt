/*
 * Decides how the web view treats URLs: whether a cid suffix is appended before the first load,
 * which hosts count as mewatch.sg, and, once a mewatch.sg page has finished, whether a later
 * navigation is a user action to track or an automatic redirect to block. Host and scheme checks
 * parse with java.net.URI and treat a parse failure as no host or scheme.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import java.net.URI
import java.util.Locale

object WebViewUrlPolicy {

    // Removes the WebView markers from the default user agent.
    fun buildMeWatchUserAgent(defaultUserAgent: String): String {
        // Order matters: "; wv" is removed before " wv", so "(Linux; Android 10; wv)" becomes
        // "(Linux; Android 10)" instead of leaving a stray semicolon.
        return defaultUserAgent.replace("; wv", "").replace(" wv", "").replace("Version/4.0 ", "")
            .trim()
    }

    fun buildInitialUrl(url: String, cidSuffix: String): String {
        return if (shouldLoadWithoutCid(url)) {
            url
        } else {
            url + cidSuffix
        }
    }

    fun isMeWatchUrl(url: String?): Boolean {
        return hasHostOrSubdomain(url, "mewatch.sg")
    }

    fun shouldPreserveCacheOnPageFinished(url: String?): Boolean {
        return isMeWatchUrl(url)
    }

    fun shouldTrackUserInitiatedNavigation(
        url: String,
        hasFinishedMeWatchPage: Boolean,
        hasUserGesture: Boolean,
    ): Boolean {
        return hasFinishedMeWatchPage && hasUserGesture && isHttpOrHttpsUrl(url)
    }

    fun shouldBlockAutoRedirectAfterPageLoad(
        url: String,
        hasFinishedMeWatchPage: Boolean,
        hasUserGesture: Boolean,
        hasUserInitiatedNavigation: Boolean,
        lastFinishedUrl: String? = null,
    ): Boolean {
        return hasFinishedMeWatchPage &&
                !hasUserGesture &&
                !hasUserInitiatedNavigation &&
                isHttpOrHttpsUrl(url) &&
                !isMeWatchUrl(url) &&
                !isSameUrl(url, lastFinishedUrl)
    }

    private fun shouldLoadWithoutCid(url: String): Boolean {
        return url.contains("AutoSignIn", ignoreCase = true) ||
                containsHostOrText(url, "merewards") ||
                containsHostOrText(url, "melisten") ||
                isMeWatchUrl(url)
    }

    private fun hasHostOrSubdomain(url: String?, hostMarker: String): Boolean {
        if (url.isNullOrBlank()) return false
        val host = runCatching { URI(url).host?.lowercase(Locale.ROOT) }.getOrNull()
        return host == hostMarker || host?.endsWith(".$hostMarker") == true
    }

    private fun isHttpOrHttpsUrl(url: String): Boolean {
        val scheme = runCatching { URI(url).scheme?.lowercase(Locale.ROOT) }.getOrNull()
        return scheme == "http" || scheme == "https"
    }

    private fun isSameUrl(url: String, otherUrl: String?): Boolean {
        return !otherUrl.isNullOrBlank() && url == otherUrl
    }

    private fun containsHostOrText(url: String?, marker: String): Boolean {
        if (url.isNullOrBlank()) return false
        val normalizedMarker = marker.lowercase(Locale.ROOT)
        val host = runCatching { URI(url).host?.lowercase(Locale.ROOT) }.getOrNull()
        // The plain-text fallback also matches the marker in a path or query, and still works when
        // the URI cannot be parsed.
        return host?.contains(normalizedMarker) == true || url.contains(marker, ignoreCase = true)
    }
}
