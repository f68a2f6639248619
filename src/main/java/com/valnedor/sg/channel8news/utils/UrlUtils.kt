/*
 * Turns page paths into absolute site URLs, adds a cid tracking query built from
 * getCurrentDateZone(), compares or extracts URL paths, and detects video playback links. The
 * helpers are independent, except that appendCidIfMissing reuses cid. The JvmName wrappers give
 * the extension forms distinct JVM names for callers.
 */
package com.valnedor.sg.channel8news.utils

import android.net.Uri
import java.net.URL

fun String?.appendBaseUrlInPagePath(): String {
    if (this == null) return ""
    var path: String = this
    try {
        // The URL constructor throws for strings without a protocol, so reading the host only
        // serves as a probe; for example "/news/a" reaches the catch and is prefixed with the main
        // site.
        URL(this).host
    } catch (e: Exception) {
        // Not an absolute URL, so treat it as a path on the main site
        path = "https://www.portal.example$this"
    }
    return path
}

val cid get() = String.format("?cid=internal_app-web-view_androidphone_%s_portal", getCurrentDateZone())

val cidSocial get() = String.format("&cid=internal_app-web-view_androidphone_%s_portal", getCurrentDateZone())

fun addWebViewSuffixParameter() =
    String.format(
        "?cid=internal_app-web-view_androidphone_%s_portal&header-footer-hide=true",
        getCurrentDateZone()
    )

fun String.appendBaseURL(screenMode: String): String {
    return when (screenMode) {
        "dark" -> "https://dark.portal.example"
        else -> "https://www.portal.example"
    } + this
}

@JvmName("appendBaseURLOf")
fun appendBaseURL(path: String, screenMode: String) = path.appendBaseURL(screenMode)

fun String?.hasSamePath(url: String?): Boolean {
    if (this == null) {
        return false
    }
    if (url == null) {
        return false
    }
    return Uri.parse(this).path == Uri.parse(url).path
}

fun String?.appendCidIfMissing(): String? =
    this?.takeIf { it.isNotBlank() }?.let {
        val uri = Uri.parse(it)
        // A URL that already has a cid is returned unchanged.
        if (uri.getQueryParameter("cid") != null) it
        else {
            // Join with "&" when the URL already has a query, otherwise start one with "?"
            val link = if (uri.encodedQuery.isNullOrEmpty()) "?" else "&"
            it + link + cid.removePrefix("?")
        }
    }

val String?.isMeWatchPlaybackUrl: Boolean
    get() {
        return this?.takeIf { it.isNotBlank() }
            ?.let {
                Uri.parse(it)
            }
            ?.let { uri ->
                val host = uri.host.orEmpty()
                // A null or blank string gives false; otherwise the host must be video.example or
                // a subdomain, and the path must start with /watch/ or /episode/.
                val path = uri.path.orEmpty()
                (host == "video.example" || host.endsWith(".video.example")) &&
                        (path.startsWith("/watch/") || path.startsWith("/episode/"))
            } ?: false
    }

val String?.pathFromUrl: String
    get() {
        if (this == null) return ""
        var path = this
        try {
            // Strings ending in "/" or lacking "http" are returned as they are, and parse failures
            // also keep the input.
            if (!endsWith('/') && contains("http")) {
                val url = URL(this)
                val query = if (url.query.isNotNullOrEmpty()) "?${url.query}" else ""
                path = "${url.path}${query}"
            }
        } catch (e: Exception) {

        }
        return path
    }

/** Callers name pathFromUrl as a function, in both forms. */
@JvmName("pathOfUrl")
fun getPathFromUrl(url: String?): String = url.pathFromUrl

@JvmName("pathFromUrlOf")
fun String?.getPathFromUrl(): String = pathFromUrl
