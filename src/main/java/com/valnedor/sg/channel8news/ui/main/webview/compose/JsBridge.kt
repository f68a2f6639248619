package com.valnedor.sg.channel8news.ui.main.webview.compose

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * JavaScript interface to be added to a WebView.
 *
 * *USE CASE:*
 * _[onMessage] is invoked on the main thread whenever the web page calls [receiveMessage]._
 */
class JsBridge(
    private val onMessage: (String) -> Unit,
) {
    /**
     * This annotation is what lets the page's script call the method.
     */
    @JavascriptInterface
    public fun receiveMessage(data: String) {
        // Bridge calls arrive off the main thread, so the callback is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            onMessage(data)
        }
    }
}
