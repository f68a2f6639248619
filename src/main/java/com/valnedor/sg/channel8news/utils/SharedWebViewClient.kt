/*
 * Acts as a WebViewClient that passes page lifecycle, error, HTTP auth and navigation events to a
 * SharedWebViewClientCallbacks instance. Page starts and finishes reach the framework first and
 * the callbacks after, and errors are split by whether they hit the main frame. HTTP auth tries
 * configured credentials first, then a dialog if the callbacks allow one, and otherwise cancels.
 * URL loads are intercepted only when the optional factory returns a navigation request, whose
 * resolved policy decision is then applied to the WebView.
 */
package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

/**
 * The constructor context is the fallback whenever an event's WebView is null; with no
 * navigationRequestFactory every URL load is left to the WebView.
 */
open class SharedWebViewClient(
    private val context: Context,
    private val callbacks: SharedWebViewClientCallbacks = SharedWebViewClientCallbacks(),
    private val navigationRequestFactory: ((WebView?, WebResourceRequest?) -> WebViewNavigationRequest?)? = null
) : WebViewClient() {

    /**
     * Swallows any exception from cancel so the callback that follows still runs; a null handler
     * does nothing.
     */
    private fun cancelAuthRequest(handler: HttpAuthHandler?) {
        try {
            handler?.cancel()
        } catch (_: Exception) {
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Reports the finished page to the New Relic WebView instrumentation before the framework
        // and the callback run.
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        super.onPageFinished(view, url)
        callbacks.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callbacks.onPageStarted(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The framework default runs only when there is a request, but a null request is still
        // logged and reported below.
        if (request != null) {
            super.onReceivedError(view, request, error)
        }
        // Only a present request that is not for the main frame counts as a subresource error;
        // with request null, isForMainFrame is null, null == false is false, so it logs as an
        // error and calls onMainFrameError.
        val isSubFrameError = request?.isForMainFrame == false
        val msg = "error mainFrame: ${request?.isForMainFrame}, error: ${error?.errorCode}, description: ${error?.description}"
        if (!isSubFrameError) {
            MLog.e("SharedWebViewClient", msg)
            callbacks.onMainFrameError(view, request, error)
        } else {
            MLog.d("SharedWebViewClient", msg)
            callbacks.onSubresourceError(view, request, error)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        val authContext = view?.context ?: context
        // Configured credentials are tried before any dialog, and onAuthSucceeded fires right
        // after proceed, before the server answers.
        if (WebViewAuthPolicy.shouldUseConfiguredCredentials(authContext, host)) {
            WebViewAuthPolicy.proceedWithConfiguredCredentials(handler)
            callbacks.onAuthSucceeded()
            return
        }

        // If we can't show a dialog, cancel. Otherwise show the dialog.
        val canShowDialog = callbacks.canShowAuthDialog()
        if (!canShowDialog) {
            cancelAuthRequest(handler)
            callbacks.onAuthDialogUnavailable()
            return
        }

        // The OK action alone proceeds with the entered username and password; a dialog error and
        // closing both cancel the request and report onAuthCancelled.
        authContext.showAuthDialog(
            okAction = { username, password ->
                handler?.proceed(username, password)
                callbacks.onAuthSucceeded()
            },
            onErrorShowingDialog = {
                cancelAuthRequest(handler)
                callbacks.onAuthCancelled()
            },
            closeAction = {
                cancelAuthRequest(handler)
                callbacks.onAuthCancelled()
            },
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The callback sees every request, including those the factory later declines.
        callbacks.onShouldOverrideUrlLoading(view, request)
        // Returning false lets the WebView load the URL itself when there is no factory or it
        // yields no request.
        val navigation = navigationRequestFactory?.invoke(view, request) ?: return false
        val navigationContext = view?.context ?: context
        return view.handleWebViewNavigationDecision(
            context = navigationContext,
            decision = WebViewNavigationPolicy.resolve(navigation),
            onExternalNavigation = callbacks.onExternalNavigation,
            onIgnoredNavigation = callbacks.onIgnoredNavigation
        )
    }
}
