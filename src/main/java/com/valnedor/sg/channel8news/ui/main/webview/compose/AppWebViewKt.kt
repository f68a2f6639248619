/*
 * Embeds a WebView in Compose that shows one of three sources (a URL, iframe HTML wrapped by
 * buildArchiveIframeHtml, or plain HTML) and forwards page postMessage events to onMessage as
 * PostMessageData. The instance is created under remember(redrawCount), and that counter keys the
 * DisposableEffect, the LaunchedEffect and the AndroidView. Bumping it after the client's failure
 * callback therefore tears down the old view, builds a new one and reloads the content. Client
 * callbacks drive isLoading, which shows GamesLoadingState over the page.
 */
package com.valnedor.sg.channel8news.ui.main.webview.compose

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.valnedor.sg.channel8news.content.model.PostMessageData
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.main.games.compose.GamesLoadingState
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.appendDarkModeToUrl
import com.valnedor.sg.channel8news.utils.buildArchiveIframeHtml
import com.valnedor.sg.channel8news.utils.extractIframeBaseUrl
import com.valnedor.sg.channel8news.utils.isDarkThemeEnabled
import com.valnedor.sg.channel8news.utils.openUrl
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks

/**
 * containerHeightDp of 0 means nothing is loaded yet. Top-level navigations leave the app through
 * openUrl instead of replacing the shown content.
 */
@Composable
fun AppWebView(
    modifier: Modifier = Modifier,
    url: String? = null,
    iframeHtml: String? = null,
    rawHtml: String? = null, // plain HTML
    containerHeightDp: Int, // required dynamic height for iframe
    onMessage: (PostMessageData) -> Unit = {}
) {
    // Placeholder shown in the IDE preview instead of a real WebView
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(LocalAppColors.current.gamesScreenBgColor, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "WebView Preview", color = LocalAppColors.current.txtColor)
        }
        // Returns before any state or WebView is created, so the preview never builds a real
        // WebView.
        return
    }

    val context = LocalContext.current
    // Read again on every recomposition and used only when a URL or iframe load is issued, so a
    // theme change alone does not reload.
    val isDarkMode = context.isDarkThemeEnabled()

    // Starts true, so the overlay shows from first composition until a page finishes or a
    // main-frame error arrives.
    var isLoading by remember { mutableStateOf(true) }
    // lastLoadedContent and lastLoadedContainerHeight record what the last issued load used, so
    // the load effect can skip or resize instead of reloading.
    var lastLoadedContent by remember { mutableStateOf<String?>(null) }
    var lastLoadedContainerHeight by remember { mutableIntStateOf(0) }
    // Incremented only by the SafeWebViewClient failure lambda. Each new value yields a fresh
    // WebView and restarts every block keyed on it.
    var redrawCount by remember { mutableIntStateOf(0) }

    val webView = remember(redrawCount) {
        WebView(context).apply {

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Every load goes to the network rather than the HTTP cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                allowContentAccess = false
                mediaPlaybackRequiresUserGesture = false
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportMultipleWindows(false) // prevent popups
                // An HTTPS page will not load HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            // Allow third-party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            setLayerType(View.LAYER_TYPE_NONE, null)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollContainer = false
            isFocusable = true
            isFocusableInTouchMode = true

            // The name "Android" must match the Android.receiveMessage call in the script injected
            // in onPageFinished. A string that Gson cannot parse is dropped without calling
            // onMessage.
            addJavascriptInterface(JsBridge { msg ->
                try {
                    val data: PostMessageData =
                        GsonInstrumentation.fromJson(Gson(), msg, PostMessageData::class.java)
                    onMessage(data)
                } catch (e: Exception) {
                    // Messages that cannot be parsed are ignored
                }
            }, "Android")
        }
    }

    // Keyed on the instance, so a replaced WebView is disposed while the new one is configured.
    DisposableEffect(webView) {

        // Each step is wrapped separately so one failure does not skip the later steps. destroy
        // runs last, after the view has left its parent.
        fun safeDispose() {
            // Stop any ongoing network activity
            runCatching { webView.stopLoading() }

            // WebView lifecycle pause
            runCatching { webView.onPause() }

            // Detach callbacks
            runCatching { webView.webChromeClient = null }
            // A plain client replaces the SafeWebViewClient, so its callbacks stop writing this
            // composable's state.
            runCatching { webView.webViewClient = WebViewClient() }

            // Remove from view hierarchy
            runCatching {
                (webView.parent as? ViewGroup)?.removeView(webView)
                }

            // Release native resources
            runCatching { webView.destroy() }
        }

        // The lambda clears the loaded-content record. Without that, the new WebView's load effect
        // would find the same content and height and return without loading. It then bumps
        // redrawCount and returns true.
        webView.webViewClient = object : SafeWebViewClient(
            "AppWebView",
            { wv, err ->
                isLoading = false
                lastLoadedContent = null
                lastLoadedContainerHeight = 0
                wv.releaseAfterRenderProcessGone("AppWebView", err)
                redrawCount++
                true
            }
        ) {
            // The guard on window.androidReceiveMessage adds the message listener once per
            // document, even if this fires more than once.
            override fun onPageFinished(view: WebView?, url: String?) {

                isLoading = false

                // Injecting JS AFTER page is ready
                webView.evaluateJavascript(
                    """
                    (function() {
                        if (!window.androidReceiveMessage) {
                            window.androidReceiveMessage = function(event) {
                                Android.receiveMessage(event.data);
                            };
                            window.addEventListener("message", window.androidReceiveMessage, false);
                        }
                    })();
                    """.trimIndent(), null
                )
            }

            // Runs again for each new main-frame page, so the overlay reappears on reload.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isLoading = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // A null request is treated as main-frame, so the overlay cannot stay up forever
                // on an unknown error.
                super.onReceivedError(view, request, error)
                // Only stop loading for main frame errors (ignore sub-frames)
                if (request == null || request.isForMainFrame) {
                    isLoading = false
                }
            }

            // Loads started by loadUrl or loadDataWithBaseURL do not pass through here. Only
            // navigations the page itself starts do. For example, a tapped link is opened outside
            // by openUrl, while a subframe navigation returns false and loads in place.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request?.isForMainFrame == true) {
                    context.openUrl(request.url.toString())
                    return true // block all top-level navigation
                }
                return false // allow iframes / resources
            }
        }


        // Resumed right after setup so timers and JS run even before any content is loaded.
        webView.webChromeClient = WebChromeClient()
        webView.onResume()
        webView.resumeTimers()

        onDispose {
            safeDispose()
        }
    }

    // ===================== LOAD CONTENT =====================
    LaunchedEffect(webView, url, iframeHtml, rawHtml, containerHeightDp) {
        // A height of 0 loads nothing, so isLoading stays true and the overlay stays until a
        // nonzero height arrives.
        if (containerHeightDp == 0) return@LaunchedEffect

        webView.apply {
            onResume()
            resumeTimers()
        }

        // Only one source is used, the first that is not blank, in this order, as the load below
        // picks it. The two that are not chosen are ignored even when set.
        val content = url.takeUnless { it.isNullOrBlank() } ?: iframeHtml.takeUnless { it.isNullOrBlank() } ?: rawHtml

        // A null content never matches, so an all-blank input is never treated as already loaded.
        val sameContent = content != null && content == lastLoadedContent
        val sameHeight = containerHeightDp == lastLoadedContainerHeight

        // If content hasn't changed AND height has NOT changed → do nothing
        if (sameContent && sameHeight) {
            // Same content and height, for example after a recomposition with unchanged inputs,
            // skips the reload.
            return@LaunchedEffect
        }
        
        // If content is same but height changed → update iframe height, not reload
        if (sameContent && !iframeHtml.isNullOrBlank()) {
            // Only iframe content is resized in place. For example, content loaded at 300 that now
            // gets 450 sets the first iframe's height to 450px. URL or plain HTML content with a
            // new height falls through and reloads.
            with(webView) {
                // Just update iframe height, do NOT reload
                evaluateJavascript(
                    "document.querySelector('iframe').style.height='${containerHeightDp}px';",
                    null
                )
                lastLoadedContainerHeight = containerHeightDp
            }
            return@LaunchedEffect
        }

        // url takes priority, then iframe HTML, then plain HTML
        when {
            // External link
            !url.isNullOrBlank() -> {
                // Dark mode is added to the URL here. The chosen content is recorded without it.
                val newUrl = url.appendDarkModeToUrl(isDarkMode)

                // Notifies the instrumentation before the load is issued.
                WebViewInstrumentationCallbacks.loadUrlCalled(webView)
                webView.loadUrl(newUrl)
            }

            // Iframe HTML
            !iframeHtml.isNullOrBlank() -> {
                // The wrapper HTML takes the current height and theme, so a theme change is
                // applied only on the next full load.
                val finalHtml = buildArchiveIframeHtml(iframeHtml, containerHeightDp, isDarkMode)

                // Base URL taken from the iframe, if any
                val baseUrl = iframeHtml.extractIframeBaseUrl()

                // An empty base URL is passed when no iframe source can be extracted.
                webView.loadDataWithBaseURL(baseUrl ?: "", finalHtml, "text/html", "UTF-8", null)
            }

            // Plain HTML
            !rawHtml.isNullOrBlank() -> {
                // A null base URL gives the page no origin for relative links.
                webView.loadDataWithBaseURL(null, rawHtml, "text/html", "UTF-8", null)
            }
        }

        // Recorded when the load is issued, not when it finishes. A resize during loading is
        // compared against these values.
        lastLoadedContent = content
        lastLoadedContainerHeight = containerHeightDp
    }

    // ===================== ANDROID VIEW =====================
    Box(modifier = modifier) {
        // AndroidView runs its factory once per slot. Keying on redrawCount forces a new slot, so
        // the replacement WebView is the one attached.
        key(redrawCount) {
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                    view.layoutParams = view.layoutParams?.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    } ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )
        }

        // Drawn after the AndroidView, so it covers the page while loading.
        if (isLoading) {
            GamesLoadingState()
        }
    }
}
