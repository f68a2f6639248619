/*
 * Adapts SharedWebViewClient to a single status callback: page start, page finish, main-frame
 * error, URL override checks, and auth dialog cancel or success each reach action as a
 * WebViewClientStatus value, with the callback arguments discarded. canShowAuthDialog defaults to
 * always allowing the dialog. Render process loss is delegated to onRenderProcessGone, which
 * defaults to releaseRendererGone tagged with this class name.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

open class CustomGenericWebViewClient(
    context: Context,
    canShowAuthDialog: () -> Boolean = { true },
    val action: (WebViewClientStatus) -> Unit,
    private val onRenderProcessGone: (WebView?, RenderProcessGoneDetail?) -> Boolean = releaseRendererGone("CustomGenericWebViewClient"),
) : SharedWebViewClient(
    context,
    SharedWebViewClientCallbacks(
        onPageStarted = { _, _ ->
            action(WebViewClientStatus.ON_PAGE_STARTED)
        },
        onPageFinished = { _, _ ->
            action(WebViewClientStatus.ON_PAGE_FINISHED)
        },
        onMainFrameError = { _, _, _ ->
            action(WebViewClientStatus.ON_RECEIVED_ERROR)
        },
        onShouldOverrideUrlLoading = { _, _ ->
            action(WebViewClientStatus.SHOULD_OVERRIDE_URL_LOADING)
        },
        onAuthCancelled = {
            action(WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_CLOSE)
        },
        onAuthSucceeded = {
            action(WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_SUCCESS)
        },
        canShowAuthDialog = canShowAuthDialog
    )
) {
    // The Boolean from the lambda goes straight back to WebView as this client's answer for the
    // lost renderer.
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean =
        onRenderProcessGone.invoke(view, detail)
}
