/*
 * Turns web view page events into a single loading on/off signal, calling onLoadingChanged only
 * when the state flips. A main-frame start records the URL; a finish, commit or main-frame error
 * ends loading only if its URL matches that record. Handled navigations and renderer loss end
 * loading unconditionally. Loading is never shown while the host is stopped, and a frame still in
 * flight is shown again on restart. After close, no call emits anything.
 */
package com.valnedor.sg.channel8news.ui.main.webview

class WebViewLoadingStateController(
    private val onLoadingChanged: (Boolean) -> Unit,
) {
    private var activeMainFrameUrl: String? = null
    private var hasActiveMainFrame = false
    private var isClosed = false
    private var isHostStarted = false
    private var isLoading = false

    /**
     * Calling this more than once has no further effect. If loading is currently shown, it emits
     * one final false so the listener is not left showing progress.
     */
    fun close() {
        if (isClosed) return
        isClosed = true
        isHostStarted = false
        clearActiveMainFrame()
        if (isLoading) {
            isLoading = false
            onLoadingChanged(false)
        }
    }

    fun onContentCommitted(url: String?) {
        completeMainFrameLoading(url)
    }

    fun onHandledNavigation() {
        completeLoading()
    }

    fun onHostStarted() {
        if (isClosed) return
        isHostStarted = true
        // A load that started while the host was stopped, or was hidden by onHostStopped, is shown
        // now.
        if (hasActiveMainFrame) {
            updateLoadingState(show = true)
        }
    }

    fun onHostStopped() {
        if (isClosed) return
        isHostStarted = false
        updateLoadingState(show = false)
    }

    fun onLoadError(isForMainFrame: Boolean, url: String?) {
        if (isForMainFrame) {
            completeMainFrameLoading(url)
        }
    }

    fun onMainFrameStarted(url: String?) {
        hasActiveMainFrame = true
        activeMainFrameUrl = url
        updateLoadingState(show = true)
    }

    fun onPageFinished(url: String?) {
        completeMainFrameLoading(url)
    }

    fun onRendererGone() {
        completeLoading()
    }

    private fun clearActiveMainFrame() {
        hasActiveMainFrame = false
        activeMainFrameUrl = null
    }

    private fun completeLoading() {
        clearActiveMainFrame()
        updateLoadingState(show = false)
    }

    private fun completeMainFrameLoading(url: String?) {
        // Example: after onMainFrameStarted("a"), onPageFinished("b") is ignored and loading stays
        // shown, while onPageFinished("a") or onPageFinished(null) ends it.
        if (!isCurrentMainFrame(url)) return
        clearActiveMainFrame()
        updateLoadingState(show = false)
    }

    // Only a mismatch between two known URLs marks the event as belonging to another frame.
    private fun isCurrentMainFrame(url: String?): Boolean {
        val activeUrl = activeMainFrameUrl
        return !hasActiveMainFrame || activeUrl == null || url == null || activeUrl == url
    }

    private fun updateLoadingState(show: Boolean) {
        if (isClosed) return
        if (isLoading == show) return
        // Hiding is always allowed, but showing waits for onHostStarted. isLoading stays false
        // here, so the later show is not skipped as a duplicate.
        if (show && !isHostStarted) return
        isLoading = show
        onLoadingChanged(show)
    }
}
