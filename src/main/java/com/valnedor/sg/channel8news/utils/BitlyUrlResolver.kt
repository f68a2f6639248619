/*
 * Expands short links on a fixed set of hosts by requesting them one hop at a time. resolve skips
 * hosts outside the list and runs resolveRedirectChain, which calls resolveRedirect for each hop
 * and stops on a cycle, an error, the depth limit or the time budget. It then rejects non-http(s)
 * results and reapplies isApp=1 when the input had it. The object keeps no state between calls,
 * and the query helpers work on raw strings without decoding.
 */
package com.valnedor.sg.channel8news.utils

import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.Locale

/**
 * Utility for resolving shortened URLs to their final destinations.
 * 
 * This is particularly useful for resolving shortened links like bit.ly.
 */
object BitlyUrlResolver {
    
    private const val MAX_REDIRECT_DEPTH = 5
    private const val USER_AGENT = "Mozilla/5.0 (Android 14; Mobile; rv:128.0) Gecko/128.0 Firefox/128.0"
    private const val TOTAL_TIMEOUT_MS = 10_000L
    private val ALLOWED_SCHEMES = setOf("http", "https")

    /**
     * A host matches an entry exactly or as a subdomain of it, compared in lower case.
     */
    private val SUPPORTED_SHORT_URL_HOSTS = setOf("bit.ly", "bitly.com", "shortlink.example", "newslink.example")
    
    /**
     * Resolves a shortened URL to its final destination.
     * 
     * @param url The shortened URL to resolve (e.g., bit.ly link)
     * @return The final destination URL, or the trimmed original URL if resolution fails
     *
     * Behavior:
     * - Null or empty URLs are returned unchanged; non-short URLs are returned trimmed.
     * - If the original URL contains the `isApp=1` parameter, the resolved URL will
     *   have `isApp=1` preserved/applied (existing `isApp` values are overwritten).
     * - Redirect following is depth and time bounded; redirect cycles terminate gracefully.
     */
    fun resolve(url: String?): String? {
        // Null and empty input come back as given, and whitespace-only input comes back as an
        // empty string.
        if (url.isNullOrEmpty()) return url
        
        val trimmedUrl = url.trim()
        if (trimmedUrl.isEmpty()) return trimmedUrl
        
        // Check if it's a short URL that needs resolution
        val uri = runCatching { URI(trimmedUrl) }.getOrNull()
        // Unparseable input and input with no host are returned trimmed, without any network
        // request.
        if (uri == null || !isSupportedShortUrlHost(uri.host)) {
            // Not a recognized short URL, return it trimmed
            return trimmedUrl
        }
        
        val resolvedUrl = resolveRedirectChain(trimmedUrl)
        val resolvedUri = runCatching { URI(resolvedUrl) }.getOrNull()
        // Only a parsed, hierarchical result is checked here, and a scheme outside http/https
        // makes the whole call fall back to the trimmed input.
        if (resolvedUri != null && !resolvedUri.isOpaque) {
            val resolvedScheme = resolvedUri.scheme?.lowercase()
            if (resolvedScheme != null && resolvedScheme !in ALLOWED_SCHEMES) {
                return trimmedUrl
            }
        }

        return appendIsAppMarkerIfPresent(trimmedUrl, resolvedUrl)
    }
    
    /**
     * Follows redirects until a terminal URL is reached or limits are exceeded.
     */
    internal fun resolveRedirectChain(initialUrl: String, maxDepth: Int = MAX_REDIRECT_DEPTH): String {
        return resolveRedirectChain(initialUrl, maxDepth, ::resolveRedirect)
    }

    /**
     * The single-hop function is a parameter. The return value is the last URL reached, which is
     * the input itself when the first hop fails.
     */
    internal fun resolveRedirectChain(
        initialUrl: String,
        maxDepth: Int,
        redirectResolver: (String) -> RedirectOutcome?
    ): String {
        var currentUrl = initialUrl.trim()
        val startedAt = System.currentTimeMillis()
        val visitedUrls = linkedSetOf<String>()

        // At most maxDepth requests are made. With the default of 5 and a longer chain, the fifth
        // Location is returned without being requested.
        for (depth in 0 until maxDepth) {
            if (currentUrl.isBlank()) break
            // The total budget is checked only before each hop, so a hop that has already started
            // runs to its own connect and read timeouts.
            if ((System.currentTimeMillis() - startedAt) > TOTAL_TIMEOUT_MS) break
            // add returns false on a repeated key, so a chain a -> b -> a stops and returns a.
            if (!visitedUrls.add(cycleDetectionKey(currentUrl))) break

            // A null outcome ends the chain at the current URL. That covers a parse or network
            // failure, a status other than 3xx or 200, and a disallowed target.
            val redirectResult = redirectResolver(currentUrl) ?: break

            val nextLocation = redirectResult.redirectLocation
            if (nextLocation == null) {
                // A 200 replaces the current URL with the final one only when its scheme is
                // allowed.
                redirectResult.finalUrl?.let { terminalUrl ->
                    if (isAllowedUrl(terminalUrl)) {
                        currentUrl = terminalUrl
                    }
                }
                break
            }

            // Keep unsupported redirects from changing the URL.
            if (!isAllowedUrl(nextLocation)) break

            currentUrl = nextLocation
        }
        return currentUrl
    }

    internal fun isSupportedShortUrlHost(host: String?): Boolean {
        if (host == null) return false
        // Example: "News.Bit.ly" becomes "news.bit.ly" and matches through its ".bit.ly" suffix,
        // while "notbit.ly" matches nothing because the suffix needs the dot.
        val lowerHost = host.lowercase()
        return SUPPORTED_SHORT_URL_HOSTS.any { supportedHost ->
            lowerHost == supportedHost || lowerHost.endsWith(".$supportedHost")
        }
    }
    
    /**
     * Performs a single request and extracts either the redirect location or final URL.
     */
    private fun resolveRedirect(url: String): RedirectOutcome? {
        val parsedUrl = runCatching { URL(url) }.getOrNull() ?: return null
        val connection = runCatching {
            parsedUrl.openConnection() as? HttpURLConnection
        }.getOrNull() ?: return null
        
        connection.apply {
            // Redirects are not followed automatically, so each Location can be read and checked
            // hop by hop.
            instanceFollowRedirects = false
            connectTimeout = 5000
            readTimeout = 5000
            setRequestProperty("User-Agent", USER_AGENT)
            setRequestProperty("Accept", "*/*")
        }

        return try {
            val responseCode = connection.responseCode
            val locationHeader = connection.getHeaderField("Location")
                ?: connection.getHeaderField("location")
            
            when {
                // A 3xx counts only when it has a non-blank Location, which is made absolute
                // against the requested URL before its scheme is checked.
                responseCode in 300..399 && !locationHeader.isNullOrBlank() -> {
                    val nextLocation = resolveRelativeUrl(url, locationHeader)
                    if (!isAllowedUrl(nextLocation)) {
                        null
                    } else {
                        RedirectOutcome(redirectLocation = nextLocation)
                    }
                }
                responseCode == 200 -> {
                    val finalUrl = connection.url?.toString() ?: url
                    if (isAllowedUrl(finalUrl)) RedirectOutcome(finalUrl = finalUrl) else null
                }
                else -> null
            }
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }
    
    private fun resolveRelativeUrl(baseUrl: String, locationHeader: String): String {
        if (locationHeader.startsWith("http", ignoreCase = true)) return locationHeader
        
        val baseUri = runCatching { URI(baseUrl) }.getOrNull() ?: return locationHeader
        return baseUri.resolve(locationHeader).toString()
    }

    internal fun appendIsAppMarkerIfPresent(originalUrl: String, resolvedUrl: String): String {
        // Only an isApp value of exactly "1" in the original triggers the rewrite, though the name
        // match itself ignores case.
        val hasIsAppParam = parseIsAppParameter(originalUrl) == "1"
        if (!hasIsAppParam) return resolvedUrl

        val uri = runCatching { URI(resolvedUrl) }.getOrNull()
        if (uri == null || uri.isOpaque) return resolvedUrl

        val fragmentIndex = resolvedUrl.indexOf('#')
        val noFragment = if (fragmentIndex >= 0) resolvedUrl.substring(0, fragmentIndex) else resolvedUrl
        val fragment = if (fragmentIndex >= 0) resolvedUrl.substring(fragmentIndex) else ""

        val queryIndex = noFragment.indexOf('?')
        val hasQuery = queryIndex >= 0
        val path = if (hasQuery) noFragment.substring(0, queryIndex) else noFragment
        val query = if (hasQuery) noFragment.substring(queryIndex + 1) else ""

        val updatedQuery = when {
            // An isApp key with no "=" parses as "" rather than null, so it too is rewritten in
            // place.
            parseQueryParameter(query, "isApp") != null -> setQueryParameter(query, "isApp", "1")
            query.isEmpty() -> "isApp=1"
            else -> "$query&isApp=1"
        }

        return "$path?$updatedQuery$fragment"
    }

    internal fun parseIsAppParameter(url: String): String? {
        return try {
            val uri = URI(url)
            if (uri.isOpaque) return null
            // Reads the raw, still percent-encoded query, and gives null for opaque or unparseable
            // URLs.
            parseQueryParameter(uri.rawQuery.orEmpty(), "isApp")
        } catch (_: Exception) {
            null
        }
    }

    internal fun parseQueryParameter(query: String, paramName: String): String? {
        // A blank query gives null. Otherwise the first segment whose name matches, ignoring case,
        // wins, with "" as its value when it has no "=".
        return query.takeIf { it.isNotBlank() }
            ?.split("&")
            ?.mapNotNull { segment ->
                segment.split("=", limit = 2)
                    .takeIf { parts -> parts.isNotEmpty() && parts[0].equals(paramName, ignoreCase = true) }
                    ?.getOrElse(1) { "" }
            }
            ?.firstOrNull()
    }

    private fun cycleDetectionKey(url: String): String {
        val uri = runCatching { URI(url) }.getOrNull()
        if (uri == null || uri.isOpaque) return url
        val normalized = runCatching {
            URI(uri.scheme?.lowercase(), uri.rawUserInfo, uri.host?.lowercase(), uri.port, uri.rawPath, uri.rawQuery, uri.rawFragment).toString()
        }.getOrNull() ?: return url
        return normalized
    }

    private fun isAllowedUrl(url: String): Boolean {
        return try {
            // True only when the URL parses and its scheme, in any case, is http or https, so a
            // URL without a scheme is rejected.
            val uri = URI(url)
            if (uri.isOpaque) {
                uri.scheme?.lowercase() in ALLOWED_SCHEMES
            } else {
                uri.scheme?.lowercase() in ALLOWED_SCHEMES
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Replaces the first parameter named [paramName] in [query] (case-insensitive),
     * or appends it when absent.
     */
    internal fun setQueryParameter(query: String, paramName: String, value: String): String {
        // Example: "a=1&ISAPP=0" with isApp and 1 gives "a=1&isApp=1", and the replaced entry
        // takes the given spelling of the name.
        val params = query.split("&").toMutableList()
        val index = params.indexOfFirst { param -> param.substringBefore("=").equals(paramName, ignoreCase = true) }
        if (index >= 0) {
            params[index] = "$paramName=$value"
        } else {
            params.add("$paramName=$value")
        }
        return params.joinToString("&")
    }

    fun appendQueryParameter(url: String, paramName: String, paramValue: String): String {
        return try {
            val uri = URI(url)
            if (uri.isOpaque) return url

            val fragment = url.indexOf('#').takeIf { it >= 0 }?.let { url.substring(it) }.orEmpty()
            val noFragment = if (fragment.isNotEmpty()) url.substringBefore("#") else url
            val queryIndex = noFragment.indexOf('?')
            val base = if (queryIndex >= 0) noFragment.substring(0, queryIndex) else noFragment
            val existingQuery = if (queryIndex >= 0) noFragment.substring(queryIndex + 1) else ""
            val separator = if (existingQuery.isEmpty()) "?" else "?$existingQuery&"
            "$base$separator$paramName=$paramValue$fragment"
        } catch (_: Exception) {
            // Unparseable URLs, such as ones with spaces, take this string-only path, which
            // handles the fragment the same way.
            val fragment = url.indexOf('#').takeIf { it >= 0 }?.let { url.substring(it) } ?: ""
            val base = url.substringBefore('#', url)
            val separator = if (base.contains("?")) "&" else "?"
            "$base$separator$paramName=$paramValue$fragment"
        }
    }
}
