package com.valnedor.sg.channel8news.ui.main.webview

import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

object GenericWebViewUrlPolicy {
    fun canHandleExternalNavigation(hasUserGesture: Boolean): Boolean = hasUserGesture

    /**
     * True only for navigations the user started that are not redirects.
     */
    fun shouldAppendCidForInternalNavigation(isRedirect: Boolean, hasUserGesture: Boolean): Boolean {
        return hasUserGesture && !isRedirect
    }

    fun isWebViewInternalUrl(url: String?): Boolean {
        // substringBefore yields "" when there is no colon and a null URL yields null, so neither
        // is treated as internal.
        val scheme = url?.substringBefore(':', "")?.lowercase(Locale.ROOT)
        return scheme in WEBVIEW_INTERNAL_SCHEMES
    }

    fun isFacebookWebUrl(url: String?): Boolean {
        val uri = runCatching { URI(url.orEmpty()) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return false
        if (scheme != HTTP_SCHEME && scheme != HTTPS_SCHEME) return false

        val host = uri.host?.lowercase(Locale.ROOT)
        // Accepts facebook.com and its subdomains such as m.facebook.com, but not notfacebook.com.
        return host == FACEBOOK_HOST || host?.endsWith(".$FACEBOOK_HOST") == true
    }

    fun resolve(url: String?): GenericWebViewUrlDecision {
        val targetUrl = url?.trim().orEmpty()
        if (targetUrl.isEmpty()) return GenericWebViewUrlDecision.Ignore

        // intent:// URLs are handed off as they are, without being parsed here.
        if (targetUrl.startsWith(INTENT_SCHEME_PREFIX, ignoreCase = true)) {
            return GenericWebViewUrlDecision.OpenIntentScheme(targetUrl)
        }

        // Checked before parsing, so data: or javascript: URLs that URI might reject still stay in
        // the WebView.
        if (isWebViewInternalUrl(targetUrl)) {
            return GenericWebViewUrlDecision.AllowWebView
        }

        val decision = try {
            val uri = URI(targetUrl)
            when (uri.scheme?.lowercase(Locale.ROOT)) {
                FACEBOOK_SCHEME -> GenericWebViewUrlDecision.OpenFacebook(
                    deepLinkUrl = targetUrl,
                    webFallbackUrl = facebookWebFallbackUrl(uri)
                )
                HTTP_SCHEME, HTTPS_SCHEME -> GenericWebViewUrlDecision.AllowWebView
                else -> GenericWebViewUrlDecision.OpenExternal(targetUrl)
            }
        } catch (e: URISyntaxException) {
            GenericWebViewUrlDecision.OpenExternal(targetUrl)
        }

        return decision
    }

    private fun facebookWebFallbackUrl(uri: URI): String? {
        if (!uri.rawAuthority.equals(FACEBOOK_FULLSCREEN_VIDEO_HOST, ignoreCase = true)) return null

        val videoId = uri.path
            ?.trim('/')
            ?.takeIf { it.matches(FACEBOOK_VIDEO_ID_REGEX) }
            ?: return null

        return "$FACEBOOK_WATCH_URL$videoId"
    }

    private val WEBVIEW_INTERNAL_SCHEMES = setOf("about", "blob", "data", "javascript")
    private val FACEBOOK_VIDEO_ID_REGEX = Regex("[0-9]+")

    private const val HTTP_SCHEME = "http"
    private const val HTTPS_SCHEME = "https"
    private const val INTENT_SCHEME_PREFIX = "intent://"
    private const val FACEBOOK_SCHEME = "fb"
    private const val FACEBOOK_HOST = "facebook.com"
    private const val FACEBOOK_FULLSCREEN_VIDEO_HOST = "fullscreen_video"
    private const val FACEBOOK_WATCH_URL = "https://www.facebook.com/watch/?v="
}
