package com.valnedor.sg.channel8news.utils

import android.webkit.CookieManager
import android.webkit.WebView

object WebViewUtils {
    /**
     * Starts with '?', so it only fits a URL that has no query string yet.
     */
    const val HEADER_FOOTER_OFF = "?header-footer-hide=true"
    
    // CSS to reset WebView defaults and ensure content fits properly
    val MASTHEAD_CAROUSEL_RESET_CSS = """
        * {
            margin: 0;
            padding: 0;
        }
        html {
            width: 100%;
            height: auto;
            overflow-x: hidden;
        }
        body {
            width: 100%;
            min-height: auto;
            overflow-x: hidden;
            overflow-y: visible;
            background: transparent;
            padding-bottom: 24px;
        }
    """.trimIndent()

    // CSS to reserve space below the carousel.
    const val MASTHEAD_CAROUSEL_BOTTOM_PADDING_CSS = "padding-bottom: 24px;"

    /**
     * Enables cookie management for a WebView instance.
     * @param webView The WebView to enable cookies for.
     * @param acceptThirdPartyCookies Whether to allow third-party cookies.
     */
    fun enableWebViewCookies(
        webView: WebView?,
        acceptThirdPartyCookies: Boolean = true
    ) {
        // A null WebView leaves the cookie settings untouched.
        webView?.let {
            CookieManager.getInstance().apply {
                // setAcceptCookie applies to the whole process through the CookieManager
                // singleton. The third-party flag is set per WebView.
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(it, acceptThirdPartyCookies)
            }
        }
    }
}
