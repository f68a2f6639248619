/*
 * WebViewClient that hands renderer-crash handling to a supplied lambda.
 */
package com.valnedor.sg.channel8news.utils

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

open class SafeWebViewClient(
    private val rendererGoneTag: String = "WebView",
    private val onRenderProcessGone: (WebView?, RenderProcessGoneDetail?) -> Boolean
) : WebViewClient() {
    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
       // Returning true tells WebView the crash was handled, so the app keeps running. Returning
       // false lets the app terminate.
       return onRenderProcessGone.invoke(view, detail)
    }
}

