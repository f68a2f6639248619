/*
 * Tracks at most one WebView page load at a time, keyed by a generation number and an owner object
 * compared by identity. start begins a load and replaces any earlier one. onPageStarted,
 * matchesActive and complete then accept only callbacks from that same owner. complete and clear
 * drop the load, so isActive on an older generation returns false. Start and callback URLs pass
 * through one normalizer, so differences in case, default port or empty path don't break matching.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import java.net.URI
import java.util.Locale

class GenericWebViewLoadTracker {
    private var nextGeneration = 0L
    private var activeLoad: ActiveLoad? = null

    fun clear() {
        activeLoad = null
    }

    /**
     * The new generation replaces the previous load, so callers holding an older generation see
     * isActive return false.
     */
    fun start(owner: Any, url: String?): Long {
        val generation = ++nextGeneration
        activeLoad = ActiveLoad(
            generation = generation,
            owner = owner,
            url = normalizedForWebViewCallback(url)
        )
        return generation
    }

    /**
     * Checks only the owner, not the URL, and overwrites the stored URL with the reported one, so
     * later matches compare against the redirected address.
     */
    fun onPageStarted(owner: Any, url: String?): Long? {
        val active = activeLoad ?: return null
        if (active.owner !== owner) return null
        active.url = normalizedForWebViewCallback(url)
        active.hasStarted = true
        return active.generation
    }

    fun isActive(generation: Long): Boolean {
        return activeLoad?.generation == generation
    }

    fun isTracking(owner: Any): Boolean {
        return activeLoad?.owner === owner
    }

    fun matchesActive(owner: Any, url: String?): Boolean {
        val active = activeLoad ?: return false
        val callbackUrl = normalizedForWebViewCallback(url)
        return active.owner === owner &&
            (callbackUrl == null || active.url == null || callbackUrl == active.url)
    }

    /**
     * Clears the load only when the owner and URL match, and reports whether it did.
     */
    fun complete(owner: Any, url: String?): Boolean {
        val active = activeLoad ?: return false
        if (!matchesActive(owner, url)) return false
        activeLoad = null
        return true
    }

    // Brings http(s) URLs into one form (lower-case scheme and host, no default port, "/" for an empty path)
    // so that URLs reported by WebView callbacks can be compared with the URL the load was started with.
    private fun normalizedForWebViewCallback(url: String?): String? {
        if (url == null) return null
        // Strings that fail to parse, or that are not http(s) with a host, are returned unchanged
        // and compared raw.
        val uri = runCatching { URI(url) }.getOrNull() ?: return url
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return url
        if (scheme != "http" && scheme != "https") return url

        val host = uri.host?.lowercase(Locale.ROOT) ?: return url
        val explicitPort = uri.port
        val hasDefaultPort = (scheme == "http" && explicitPort == HTTP_DEFAULT_PORT) ||
            (scheme == "https" && explicitPort == HTTPS_DEFAULT_PORT)
        val port = explicitPort.takeIf { it != -1 && !hasDefaultPort }
        val path = (uri.rawPath ?: ROOT_PATH).ifEmpty { ROOT_PATH }

        return buildString {
            append(scheme)
            append("://")
            append(host)
            port?.let { append(":").append(it) }
            append(path)
            uri.rawQuery?.let { append("?").append(it) }
            uri.rawFragment?.let { append("#").append(it) }
        }
    }

    /**
     * hasStarted turns true only when onPageStarted accepts a callback for this load.
     */
    data class ActiveLoad(
        val generation: Long,
        val owner: Any,
        var url: String?,
        var hasStarted: Boolean = false
    )

    private companion object {
        const val HTTP_DEFAULT_PORT = 80
        const val HTTPS_DEFAULT_PORT = 443
        const val ROOT_PATH = "/"
    }
}
