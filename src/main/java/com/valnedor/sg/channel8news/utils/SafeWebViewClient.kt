package com.valnedor.sg.channel8news.utils

import android.webkit.RenderProcessGoneDetail
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

open class SafeWebViewClient(
    private val rendererGoneTag: String = "WebView",
    private val onRenderProcessGone: (WebView?, RenderProcessGoneDetail?) -> Boolean
) : WebViewClient() {
    /**
     * Returns the callback's result. True means handled; false lets the system kill the app.
     */
    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
       return onRenderProcessGone.invoke(view, detail)
    }
}

/**
 * Render-process-gone handler: logs under the tag, takes the dead WebView out of its parent and
 * destroys it, and reports the loss as handled so the app keeps running.
 */
fun releaseRendererGone(tag: String): (WebView?, RenderProcessGoneDetail?) -> Boolean = { view, detail ->
    MLog.e(tag, "WebView renderer gone, crashed=${detail?.didCrash()}")
    view?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
    true
}
