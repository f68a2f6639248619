package com.valnedor.sg.channel8news.ui.main.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * resumeTimers acts on all WebViews in the process, not just this one.
 */
fun WebView.prepareForPageLoading() {
    onResume()
    resumeTimers()
    visibility = View.VISIBLE
}

/**
 * Detaches from the parent and drops callbacks before destroy; the WebView cannot be used
 * afterwards.
 */
fun WebView.releaseGenericWebView() {
    stopLoading()
    (parent as? ViewGroup)?.removeView(this)
    webChromeClient = null
    webViewClient = WebViewClient()
    clearHistory()
    onPause()
    removeAllViews()
    destroy()
}
