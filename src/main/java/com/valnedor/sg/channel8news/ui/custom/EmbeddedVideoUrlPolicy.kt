package com.valnedor.sg.channel8news.ui.custom

import java.net.URI

/**
 * Resolves Vibes video URLs that are meant to be shown as embedded players.
 */
object EmbeddedVideoUrlPolicy {
	private const val VIBES_VIDEO_PATH_PREFIX = "/videos/"

	/**
	 * Captures the first quoted iframe src value; the quotes may be single or double, and case is
	 * ignored.
	 */
	private val IFRAME_ONLY_SOURCE_REGEX = Regex(
		"""\s*<iframe\b[^>]*\bsrc\s*=\s*["']([^"']+)["'][^>]*>\s*</iframe>\s*"""
			.trimIndent(),
		RegexOption.IGNORE_CASE
	)

	/**
	 * Extracts the `src` URL from an `<iframe ... src="..."></iframe>` snippet and returns it
	 * only if it is a top-level Vibes video URL.
	 */
	fun resolveTopLevelVibesVideoUrl(script: String): String? {
		// Decodes "&amp;" before validation so the query splits correctly, e.g.
		// "a=1&amp;embedded=true" becomes "a=1&embedded=true".
		IFRAME_ONLY_SOURCE_REGEX.matchEntire(script)?.groupValues?.getOrNull(1)
			?.replace("&amp;", "&")
			?.takeIf(::isTopLevelVibesVideoUrl)
			?.let { return it }

		return null
	}

	/** True only for Vibes `/videos/...` URLs whose query contains `embedded=true`. */
	fun isTopLevelVibesVideoUrl(url: String): Boolean {
		// URLs that fail to parse, or that have no host or path, are rejected.
		val uri = runCatching { URI(url) }.getOrNull() ?: return false
		val host = uri.host ?: return false
		val path = uri.path ?: return false
		if (!host.equals("clips.example", ignoreCase = true)) {
			return false
		}
		if (!path.startsWith(VIBES_VIDEO_PATH_PREFIX)) {
			return false
		}
		val query = uri.rawQuery ?: return false
		// Case-insensitive match, so "embedded=TRUE" passes; a bare "embedded" has an empty value
		// and fails. Values are compared undecoded.
		return query.split("&").any { param ->
			val key = param.substringBefore("=")
			val value = param.substringAfter("=", "")
			key.equals("embedded", ignoreCase = true) && value.equals("true", ignoreCase = true)
		}
	}
}
