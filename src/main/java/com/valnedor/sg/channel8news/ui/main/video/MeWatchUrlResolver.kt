/*
 * Picks a meWatch link for an item. resolve passes url, then clickThroughUrl, to
 * normalizeMeWatchUrl, which keeps meWatch links, adds https to scheme-less ones, rejects other
 * hosts and joins bare paths onto the base URL.
 */
package com.valnedor.sg.channel8news.ui.main.video

import com.valnedor.sg.channel8news.content.model.ItemWithTextSize
import java.net.URI
import java.util.Locale

internal object MeWatchUrlResolver {

    /**
     * If neither normalizes, the trimmed clickThroughUrl is returned even for another host, then
     * the base URL.
     */
    fun resolve(
        item: ItemWithTextSize,
        baseMeWatchUrl: String,
    ): String =
        listOf(item.url, item.clickThroughUrl)
            .firstNotNullOfOrNull { candidate ->
                normalizeMeWatchUrl(candidate, baseMeWatchUrl)
            }
            ?: item.clickThroughUrl
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            ?: baseMeWatchUrl

    // Returns a full meWatch URL for the candidate, or null when it is blank or points elsewhere.
    private fun normalizeMeWatchUrl(
        rawUrl: String?,
        baseMeWatchUrl: String,
    ): String? {
        val url = rawUrl?.trim().orEmpty()
        if (url.isEmpty()) return null
        if (url.startsWith("//")) {
            return normalizeMeWatchUrl("https:$url", baseMeWatchUrl)
        }

        // Malformed input gives null rather than throwing; scheme-less input also has no host.
        val parsedHost = runCatching { URI(url).host?.lowercase() }.getOrNull()
        if (parsedHost.hasMeWatchHost()) return url

        if ("://" !in url) {
            val hostLikePrefix = url.substringBefore('/').lowercase()
            if (hostLikePrefix.hasMeWatchHost()) {
                return "https://$url"
            }
        }

        if ("://" in url || looksLikeExternalHost(url)) {
            return null
        }

        val base = baseMeWatchUrl.trimEnd('/')
        return "$base/${url.trimStart('/')}"
    }

    private fun looksLikeExternalHost(url: String): Boolean {
        val host = url.substringBefore('/').lowercase()
        return '.' in host && !host.hasMeWatchHost()
    }

    private fun String?.hasMeWatchHost(): Boolean =
        this == "mewatch.sg" || this?.endsWith(".mewatch.sg") == true
}
