/*
 * Stops the same Facebook fallback URL from loading twice in a row, until a non-Facebook http or
 * https page starts.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import java.net.URI

internal class FacebookFallbackLoadGuard {
    private var activeFallbackUrl: String? = null

    fun onPageStarted(url: String?) {
        // Unparseable, null or non-web URLs leave the stored fallback in place.
        val scheme = runCatching { URI(url.orEmpty()).scheme?.lowercase() }.getOrNull()
        if (scheme in listOf("http", "https") && !GenericWebViewUrlPolicy.isFacebookWebUrl(url)) {
            activeFallbackUrl = null
        }
    }

    fun shouldLoad(url: String): Boolean {
        if (activeFallbackUrl == url) {
            return false
        }
        activeFallbackUrl = url
        return true
    }
}
