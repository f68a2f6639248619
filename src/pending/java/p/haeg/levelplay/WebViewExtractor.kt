/*
 * Finds a WebView for an ad, one request at a time. While a job exists, new requests only
 * overwrite pendingParams, so only the latest waiting request is kept. The job first searches the
 * activity's view tree, then falls back to reflection bounded by 2000 ms. It passes the result to
 * resultCallback and then to the flow on the callback dispatcher. On failure it clears the job,
 * reports the miss and starts the pending request.
 */
package p.haeg.levelplay

import android.app.Activity
import android.webkit.WebView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class WebViewExtractor {
    @Volatile
    private var job: Job? = null

    @Volatile
    private var pendingParams: JsWrapperRequest? = null

    /**
     * Reports that no WebView could be extracted
     */
    fun reportMissingWebView(
        from: Any,
        md: Int,
        adNetworkClass: Class<*>,
        functionName: String,
        duration: Long,
    ) {
        ErrorReporter.report(
            ErrorCode.WEBVIEW_MISSING,
            "WV",
            "Can not extract WebView with MD[$md] from ${if (from is Activity) "Activity" else "Ad object"} for ${adNetworkClass.simpleName} in $functionName and it took $duration" + "ms"
        )
    }

    /**
     * Starts WebView extraction, or queues the request while an extraction is running
     */
    fun scheduleExtraction(params: JsWrapperRequest) {
        val currentJob = job
        if (currentJob != null) {
            synchronized(currentJob) {
                pendingParams = params
            }
            return
        }
        // Drops any stale queued request before starting a fresh job.
        pendingParams = null
        job = params.coroutineScope.launch(params.extractorDispatcher) {
            val start = System.currentTimeMillis()
            // params.from is weakly held; if it has been collected, get returns null and
            // extraction goes straight to reflection with a null source.
            val webView = when (val activity = params.from.get()) {
                is Activity -> {
                    val rootView = activity.window.decorView.rootView
                    WebViewFinder.find(rootView)
                        ?: getWebViewWithReflectionAndTimeout(params)
                }

                else -> getWebViewWithReflectionAndTimeout(params)
            }
            // The raw callback receives the result, possibly null, before success or failure
            // handling runs.
            params.resultCallback?.invoke(webView)
            if (webView == null) {
                handleExtractionFailure(params, start)
            } else {
                handleExtractionSuccess(params, webView)
            }
        }
    }

    /**
     * Extract WebView using reflection with timeout handling
     */
    private suspend fun getWebViewWithReflectionAndTimeout(
        params: JsWrapperRequest,
    ): WebView? =
        withTimeoutOrNull(2000L) {
            // Reflection is bounded to 2000 ms by withTimeoutOrNull, which cancels the block past that and yields null.
            params.reflectionId.extractByReflection(
                WebView::class.java,
                params.from.get(),
                params.mdKey
            )
        }

    /**
     * Handles successful WebView extraction
     */
    private suspend fun handleExtractionSuccess(params: JsWrapperRequest, webView: WebView) {
        withContext(params.callbackDispatcher) {
            params.jsWrapperFlow?.onWebViewExtracted(webView)
        }
    }

    /**
     * Handles extraction failure
     */
    private suspend fun handleExtractionFailure(params: JsWrapperRequest, start: Long) {
        // The job is cleared first so that scheduleExtraction below starts a new job instead of
        // re-queuing the pending request.
        job = null
        // The miss is reported only while the source object is still reachable.
        params.from.get()?.let {
            reportMissingWebView(
                from = it,
                md = params.mdKey,
                adNetworkClass = params.adNetworkClass,
                functionName = params.functionName,
                duration = System.currentTimeMillis() - start
            )
        }
        // The rescheduled call clears pendingParams itself before launching.
        pendingParams?.let { scheduleExtraction(it) }
        withContext(params.callbackDispatcher) {
            params.jsWrapperFlow?.onWebViewExtracted(null)
        }
    }

    /**
     * Cancels the running extraction and drops any queued request, so the next schedule call
     * starts immediately.
     */
    fun cancel() {
        job?.cancel()
        job = null
        pendingParams = null
    }
}
