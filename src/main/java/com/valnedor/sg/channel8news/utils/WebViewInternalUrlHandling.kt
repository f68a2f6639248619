/*
 * Lists the ways a WebView can handle a URL it recognises as internal.
 */
package com.valnedor.sg.channel8news.utils

enum class WebViewInternalUrlHandling {
    ALLOW_IN_WEBVIEW,
    LOAD_IN_CURRENT_WEBVIEW,
    OPEN_EXTERNAL
}
