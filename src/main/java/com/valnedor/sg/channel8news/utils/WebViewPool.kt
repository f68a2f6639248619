package com.valnedor.sg.channel8news.utils

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import java.util.LinkedList

/**
 * Thread-safe pool of reusable WebView instances.
 *
 * Pre-warming:  Call [init] to create a first WebView ahead of time.
 *
 * Acquire/release: [acquire] returns a ready-to-use WebView (reusing a pooled
 *               instance when available). [release] resets the WebView state
 *               and returns it to the pool. Excess instances beyond
 *               [MAX_POOL_SIZE] are destroyed.
 *
 * [discard] removes a WebView from the pool accounting without destroying it.
 */
object WebViewPool {

    /**
     * Caps idle instances only: acquire still creates a new WebView whenever the pool is empty,
     * and release destroys any instance that finds three already pooled.
     */
    private const val MAX_POOL_SIZE = 3

    /**
     * Every read and write of this list happens inside synchronized(pool).
     */
    private val pool = LinkedList<WebView>()

    // Tracks whether the pre-warm has been performed so [init] is idempotent.
    private var isInitialized = false

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Pre-warms the pool with a single WebView if it is empty.
     * Safe to call multiple times (no-op after the first call).
     */
    fun init(context: Context) {
        // The flag is set before the WebView is built, so a failed pre-warm is not retried on
        // later calls.
        if (isInitialized) return
        isInitialized = true
        synchronized(pool) {
            if (pool.isEmpty()) {
                try {
                    // The application context keeps a pooled WebView from holding on to the
                    // Activity that first asked for it.
                    val wv = WebView(context.applicationContext)
                    wv.settings.javaScriptEnabled = true
                    wv.webViewClient = SafeWebViewClient(
                        rendererGoneTag = "WebViewPool",
                        onRenderProcessGone = releaseRendererGone("WebViewPool"),
                    )
                    pool.add(wv)
                } catch (e: Exception) {
                    MLog.e("WebViewPool", "Failed to pre-warm WebView pool: ${e.message}")
                }
            }
        }
    }

    /**
     * Returns a WebView ready for loading new content.
     * Reuses a pooled instance if available, otherwise creates a fresh one.
     * State from the previous session is reset (history, webViewClient,
     * webChromeClient) before first use.
     */
    fun acquire(context: Context): WebView = synchronized(pool) {
        (pool.pollFirst() ?: WebView(context.applicationContext))
            .also { resetWebView(it) }
    }

    /**
     * Returns [webView] to the pool after cleaning up its state.
     * If the pool is already at [MAX_POOL_SIZE], the WebView is destroyed instead.
     */
    fun release(webView: WebView) {
        // Cleanup touches only the WebView, so it runs outside the lock; only the list needs
        // guarding.
        prepareForReuse(webView)
        synchronized(pool) {
            // Instances are appended at the tail, so the head of the list is always the oldest
            // idle one.
            if (pool.size < MAX_POOL_SIZE) {
                pool.add(webView)
            } else {
                destroyWebView(webView)
            }
        }
    }

    /**
     * Removes [webView] from the pool's accounting but does NOT destroy it.
     */
    fun discard(webView: WebView) {
        // The caller keeps ownership and destroying the WebView is its job. A WebView that is not
        // in the pool is ignored.
        synchronized(pool) { pool.remove(webView) }
    }

    /**
     * Destroys all pooled WebViews and empties the pool.
     */
    fun clear() {
        synchronized(pool) {
            // Each instance is destroyed before the list is emptied, so none is dropped while
            // still alive.
            pool.forEach { destroyWebView(it) }
            pool.clear()
        }
    }

    /**
     * Destroys excess pooled instances so only [keep] remain.
     */
    fun shrinkTo(keep: Int) {
        synchronized(pool) {
            while (pool.size > keep) {
                // Removes oldest first. A keep of zero or less empties the pool, and the break
                // ends the loop once pollFirst returns null.
                destroyWebView(pool.pollFirst() ?: break)
            }
        }
    }

    fun size(): Int = synchronized(pool) { pool.size }

    // ── Private helpers ───────────────────────────────────────────────────────

    /**
     * Prepares a WebView for immediate use by a caller (full state reset).
     * Stops loading, navigates to about:blank, clears history, enables
     * JavaScript, resets clients and resumes the WebView and its timers.
     */
    private fun resetWebView(webView: WebView) {
        try {
            webView.stopLoading()
            // Loading about:blank drops the previous page, so it cannot show or run script before
            // the caller loads new content.
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.settings.javaScriptEnabled = true
            webView.webChromeClient = null
            // A fresh client replaces whatever the previous user installed, so that user's
            // callbacks no longer fire.
            webView.webViewClient = SafeWebViewClient(
                rendererGoneTag = "WebViewPool",
                onRenderProcessGone = releaseRendererGone("WebViewPool"),
            )
            // This undoes the onPause from prepareForReuse. resumeTimers is process-wide and
            // affects every WebView, not just this one.
            webView.onResume()
            webView.resumeTimers()
        } catch (e: Exception) {
            MLog.e("WebViewPool", "Error resetting WebView: ${e.message}")
        }
    }

    /**
     * Prepares a WebView for pooling: navigates to about:blank, clears history
     * and the in-memory cache, resets clients, pauses it and detaches it from
     * its parent.
     */
    private fun prepareForReuse(webView: WebView) {
        try {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            // false keeps the on-disk cache files.
            webView.clearCache(false)
            webView.webChromeClient = null
            webView.webViewClient = SafeWebViewClient(
                rendererGoneTag = "WebViewPool",
                onRenderProcessGone = releaseRendererGone("WebViewPool"),
            )
            // The instance stays paused while pooled; acquire resumes it.
            webView.onPause()
            (webView.parent as? ViewGroup)?.removeView(webView)
        } catch (e: Exception) {
            MLog.e("WebViewPool", "Error preparing WebView for reuse: ${e.message}")
        }
    }

    /**
     * Permanently destroys a WebView.
     * Called for WebViews that exceed [MAX_POOL_SIZE], from [shrinkTo] and on [clear].
     */
    private fun destroyWebView(webView: WebView) {
        try {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            // true also deletes the on-disk cache files, unlike the pooled path.
            webView.clearCache(true)
            webView.webChromeClient = null
            webView.webViewClient = SafeWebViewClient(
                rendererGoneTag = "WebViewPool",
                onRenderProcessGone = releaseRendererGone("WebViewPool"),
            )
            webView.onPause()
            // The WebView is detached from its children and parent before destroy(), and it is not
            // touched afterwards.
            webView.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        } catch (e: Exception) {
            MLog.e("WebViewPool", "Error destroying WebView: ${e.message}")
        }
    }
}
