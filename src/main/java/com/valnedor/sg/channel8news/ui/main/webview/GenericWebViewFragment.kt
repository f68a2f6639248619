/*
 * Displays a URL from the navigation arguments in a WebView, with close, refresh and share in the
 * toolbar and back/forward buttons below. loadWebViewUrl registers each load with
 * GenericWebViewLoadTracker, which returns a generation, and starts a 30-second timeout bound to
 * that generation. CustomGenericWebViewClient callbacks are checked against the tracker, so those
 * from another WebView or load are dropped. A failed or timed-out main-frame load is retried once
 * on a newly built WebView, and after that the unavailable page is shown. Main-frame navigations
 * are routed by GenericWebViewUrlPolicy. Once closeWebView sets isClosing, page-start, finish,
 * error and navigation callbacks return early.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.article.ArticleShareIntent
import com.valnedor.sg.channel8news.ui.custom.FullscreenBackPressHandler
import com.valnedor.sg.channel8news.utils.SharedWebViewClient
import com.valnedor.sg.channel8news.utils.SharedWebViewClientCallbacks
import com.valnedor.sg.channel8news.utils.WebViewNavigationPolicy
import com.valnedor.sg.channel8news.utils.appendCidIfMissing
import com.valnedor.sg.channel8news.utils.getGreyedWidgetColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColorMatchingToolbarColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getUserAgent
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.hideSystemBars
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareArticle
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.showSystemBars
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FmGenericWebViewBinding

/**
 * showPageLoadingState calls this before every load, so a WebView hidden by showUnavailableState
 * becomes visible again. resumeTimers acts on the timers of all WebViews in the process, not only
 * this one.
 */
fun WebView.prepareForPageLoading() {
    onResume()
    resumeTimers()
    visibility = View.VISIBLE
}

/**
 * Stops the load, detaches the WebView and drops its chrome client. It swaps in a plain
 * WebViewClient so no fragment callback fires, then destroys the view last, outside the view tree.
 * Unlike disposeWebView, a throw from any step stops the rest.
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

@AndroidEntryPoint
class GenericWebViewFragment :
    Hilt_GenericWebViewFragment<FmGenericWebViewBinding>(R.layout.fm_generic_web_view) {
    /**
     * URL of the latest load or page start. Refresh, retry and render-process recovery reload it,
     * and fall back to the normalized argument URL while it is null.
     */
    private var currentWebViewUrl: String? = null
    /**
     * WebView currently in the layout. recreateStalledWebView and handleRenderProcessGone can swap
     * it, so code reads this field rather than binding.webView, and callbacks from any other
     * WebView are ignored.
     */
    private var activeWebView: WebView? = null
    /**
     * Set only by closeWebView and never cleared in this class, so closing is one-way for this
     * fragment instance.
     */
    private var isClosing = false

    /**
     * Set while the unavailable page is shown; cleared when a new load
     * starts or page content is shown.
     */
    private var hasTerminalErrorState = false
    /**
     * Allows one automatic retry per load. It is set when a retry starts, and cleared by a load
     * that is not a recovery and by committed content.
     */
    private var hasRetriedStalledLoad = false

    private var loadTimeoutJob: Job? = null
    private val loadTracker = GenericWebViewLoadTracker()
    private val args: GenericWebViewFragmentArgs by navArgs()

    /**
     * A missing URL argument becomes an empty string. initView shows the unavailable page when
     * toFinalWebViewUrl turns it into null or blank.
     */
    private val argUrl: String by lazy { args.keyUrl.orEmpty() }
    /**
     * Resolved once per fragment from the URL and the screen-mode argument. Colors, the bottom
     * view and the status bar compare it with "dark" and "light".
     */
    private val screenMode: String by lazy {
        WebViewNavigationPolicy.resolveScreenMode(argUrl, args.keyScreenMode)
    }

    override val screenModeBottomBar: String
        get() = screenMode

    override val pageType: String = MixPanelKeys.PageType.WEB_VIEW.type

    private val articleId: String? by lazy { args.keyArticleId }

    override fun isShownBottomBar(): Boolean = false

    private val facebookFallbackLoadGuard = FacebookFallbackLoadGuard()

    /**
     * Acts only while the nav controller has a current destination: it hands the screen mode to
     * mainViewModel, then pops this screen.
     */
    override fun handlePodcastOpen(screenMode: String) {
        findNavController().currentDestination?.let {
            mainViewModel.triggerHandlePodcastOpen(screenMode)
            findNavController().popBackStack()
        }
    }

    /**
     * Same effect as completeActiveLoad. It is called where a load is abandoned (a new load,
     * closing, a render crash, the view being destroyed) rather than finished.
     */
    private fun cancelActiveLoad() {
        completeActiveLoad()
    }

    /**
     * Clears the tracker and cancels the pending timeout, so a timeout from the ended load cannot
     * trigger a retry.
     */
    private fun completeActiveLoad() {
        loadTracker.clear()
        loadTimeoutJob?.cancel()
        loadTimeoutJob = null
    }

    private companion object {
        const val WEB_VIEW_LOAD_TIMEOUT_MS = 30_000L
    }

    override fun initView() {
        binding?.run {
            // Stored before any load, since loadWebViewUrl and the button handlers read
            // activeWebView, not the binding.
            activeWebView = webView
            configureWebView(webView)
            root.setBackgroundColor(
                requireContext().getMainBackgroundColorMatchingToolbarColor(screenMode)
            )
            root.fitsSystemWindows = true
            displayToolbar(screenMode)
            toolbar.close.setOnClickListener {
                closeWebView()
            }
            toolbar.refresh.setOnClickListener {
                retryCurrentUrl()
            }
            toolbar.share.setOnClickListener {
                if (pageNotFound.root.visibility != View.VISIBLE) {
                    activeWebView?.let { shareContent(it) }
                }
            }
            displayBottomView(screenMode)
            btNext.setOnClickListener {
                activeWebView?.goForward()
            }
            btPrevious.setOnClickListener {
                activeWebView?.let(::navigateToPreviousPage)
            }
            // If normalization yields null or blank, the unavailable page is shown and nothing is
            // loaded or tracked.
            val successUrl = toFinalWebViewUrl(argUrl)
            if (successUrl.isNullOrBlank()) {
                showUnavailableState()
            } else {
                loadWebViewUrl(successUrl)
                // The read event is sent only when an article id was passed. Section, author and
                // word count are sent empty.
                articleId?.let {
                    mixPanelViewModel.trackMixPanelEvents(
                        ArticleReadEvent(
                            pageUrl = successUrl,
                            articleId = it,
                            sectionTitle = "",
                            authorName = emptyList(),
                            wordCount = "",
                            entrySource = navigationViewModel.entrySource,
                            navigationType = navigationViewModel.triggerAction,
                            previousPageType = navigationViewModel.previousPageType,
                            tts = false.toString(),
                        )
                    )
                }
            }
            // Bound to viewLifecycleOwner, so while the view exists system back goes through
            // closeWebView, and the callback is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                closeWebView()
            }
        }
    }

    /**
     * isClosing makes repeated taps or back presses run this only once. It stops the load and
     * clears the deep link in a coroutine that is not awaited, then pops the back stack. If
     * nothing was popped, it navigates to the main fragment, popping the current destination
     * inclusively.
     */
    private fun closeWebView() {
        if (isClosing) return
        isClosing = true
        cancelActiveLoad()
        activeWebView?.stopLoading()
        hideLoader()
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)

        val navController = findNavController()
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.clearDeepLink()
        }
        // popBackStack is tried only when there is a current entry. Otherwise popped is false and
        // the fallback navigation runs.
        val hasBackStackEntry = navController.currentBackStackEntry != null
        val popped = if (hasBackStackEntry) {
            navController.popBackStack()
        } else {
            false
        }

        if (popped) {
            return
        }

        // With no current destination, this fragment's own id is the popUpTo target.
        val currentDestinationId = navController.currentDestination?.id ?: R.id.genericWebViewFragment
        val safeFallbackOptions = navOptions {
            popUpTo(currentDestinationId) {
                inclusive = true
                saveState = false
            }
            launchSingleTop = true
        }

        // If the fallback navigate also throws, that failure stays inside the Result and is not
        // rethrown.
        runCatching {
            navController.navigate(R.id.navigateMainFragmentFromAnywhere, null, safeFallbackOptions)
        }.recoverCatching {
            // Fall back to the main nav controller when the local one cannot navigate.
            mainNavController.navigate(R.id.navigateMainFragmentFromAnywhere, null, null)
        }
    }

    /**
     * Errors are dropped after closing, for a null view, or when the tracker does not match this
     * view and failed URL to the active load.
     */
    private fun handleMainFrameLoadError(view: WebView?, failedUrl: String?) {
        if (isClosing || view == null || !loadTracker.matchesActive(view, failedUrl)) {
            return
        }
        retryStalledLoadOrShowUnavailable()
    }

    /**
     * Example: the first failure with a known URL sets the flag, rebuilds the WebView and reloads
     * as a recovery, so the flag stays set. A second failure or timeout then shows the unavailable
     * page. A blank URL, or a WebView that cannot be rebuilt, goes straight to the unavailable
     * page.
     */
    private fun retryStalledLoadOrShowUnavailable() {
        val retryUrl = currentWebViewUrl ?: toFinalWebViewUrl(argUrl)
        if (!hasRetriedStalledLoad && !retryUrl.isNullOrBlank()) {
            hasRetriedStalledLoad = true
            if (recreateStalledWebView() == null) {
                showUnavailableState()
                return
            }
            loadWebViewUrl(retryUrl, isStalledLoadRecovery = true)
        } else {
            showUnavailableState()
        }
    }

    /**
     * Returns null and changes nothing when there is no active WebView or it has no ViewGroup
     * parent. The replacement copies the old id, layout params, visibility and child index, so it
     * takes the same slot. It is configured before it is added.
     */
    private fun recreateStalledWebView(): WebView? {
        val oldWebView = activeWebView ?: return null
        val parent = oldWebView.parent as? ViewGroup ?: return null
        val index = parent.indexOfChild(oldWebView)
        val layoutParams = oldWebView.layoutParams
        val viewId = oldWebView.id
        val visibility = oldWebView.visibility

        parent.removeView(oldWebView)
        disposeWebView(oldWebView)

        val replacement = WebView(parent.context).apply {
            id = viewId
            this.layoutParams = layoutParams
            this.visibility = visibility
        }
        configureWebView(replacement)
        parent.addView(replacement, index)
        activeWebView = replacement
        return replacement
    }

    /**
     * Inner class so its callbacks reach fragment state. It calls requireContext when built, so
     * configureWebView must run while the fragment is attached.
     */
    inner class CustomGenericWebViewClient : SharedWebViewClient(
        context = requireContext(),
        callbacks = SharedWebViewClientCallbacks(
            onPageStarted = { view, url ->
                handlePageStarted(view, url)
            },
            onPageFinished = { view, url ->
                handlePageFinished(view, url)
            },
            onMainFrameError = { view, request, _ ->
                handleMainFrameLoadError(view, request?.url?.toString())
            },
            onAuthCancelled = {
                handleAuthCancelled()
            },
            canShowAuthDialog = { canShowAuthDialog() },
            onAuthSucceeded = { hideLoader() },
        ),
    ) {
        // The first visible frame already counts as content, so the loader can clear before
        // onPageFinished.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            handlePageContentCommitted(view, url)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            if (isClosing) return
            super.onReceivedHttpError(view, request, errorResponse)
            // A main-frame HTTP error still renders the server's page, so it is treated as
            // committed content, not a failure. A null request counts as main frame.
            if (isMainFrameRequest(request)) {
                handlePageContentCommitted(view, request?.url?.toString())
            }
        }

        // Returning true, as handleRenderProcessGone always does, tells the WebView the app
        // handled the crash. Returning false would let the system kill the app.
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail
        ): Boolean {
            return handleRenderProcessGone(view, detail)
        }

        // Returning false lets the WebView load the URL itself; true means the navigation is
        // consumed here. Subframe requests and the WebView's internal URLs always pass through.
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (isClosing) {
                // Block all navigations while the screen is closing.
                return true
            }

            if (request == null) {
                return false
            }

            if (!request.isForMainFrame) {
                return false
            }

            val url = request.url.toString()
            if (GenericWebViewUrlPolicy.isWebViewInternalUrl(url)) {
                return false
            }

            return when (val decision = GenericWebViewUrlPolicy.resolve(url)) {
                is GenericWebViewUrlDecision.AllowWebView -> {
                    // Only for URLs containing the checked domain, and only when the policy allows
                    // it for this redirect and gesture combination, does the URL go through
                    // appendCidIfMissing. A null result keeps the original URL.
                    val webUrl = if (url.contains("8world.com", ignoreCase = true) &&
                        GenericWebViewUrlPolicy.shouldAppendCidForInternalNavigation(
                            isRedirect = request.isRedirect,
                            hasUserGesture = request.hasGesture(),
                        )
                    ) {
                        url.appendCidIfMissing() ?: url
                    } else {
                        url
                    }
                    // An unchanged URL returns false and loads normally. A rewritten one is loaded
                    // here and comes back through this method as a new request.
                    if (webUrl == url) return false
                    view?.run { 
                        WebViewInstrumentationCallbacks.loadUrlCalled(this)
                        loadUrl(webUrl) 
                    }
                    true
                }

                is GenericWebViewUrlDecision.OpenExternal -> {
                    // Without the policy's approval for this gesture state, nothing opens and only
                    // the loader is hidden. Either way, returning true keeps the WebView from
                    // loading the URL.
                    if (GenericWebViewUrlPolicy.canHandleExternalNavigation(request.hasGesture())) {
                        openExternalUrlSilently(decision.url)
                    } else {
                        hideLoader()
                    }
                    true
                }

                is GenericWebViewUrlDecision.OpenFacebook -> {
                    openFacebookUrl(
                        view = view,
                        decision = decision,
                        hasUserGesture = request.hasGesture(),
                    )
                    true
                }

                is GenericWebViewUrlDecision.OpenIntentScheme -> {
                    openIntentSchemeUrl(
                        view = view,
                        url = decision.url,
                        hasUserGesture = request.hasGesture(),
                    )
                    true
                }

                GenericWebViewUrlDecision.Ignore -> true
            }
        }

        /**
         * Open a URL in an external app via [ACTION_VIEW] with
         * [Intent.CATEGORY_BROWSABLE].
         *
         * Never crashes when no app is available.
         * Always hides the loading indicator.
         */
        private fun openExternalUrlSilently(url: String) {
            val intent = Intent(ACTION_VIEW, url.toUri())
            tryStartBrowsableActivity(intent)

            hideLoader()
        }

        // With a user gesture, the app deep link is tried first. Otherwise, or if no activity
        // starts, the web fallback loads unless facebookFallbackLoadGuard just allowed that same
        // URL. A repeat request for the same fallback before another web page starts only hides
        // the loader.
        private fun openFacebookUrl(
            view: WebView?,
            decision: GenericWebViewUrlDecision.OpenFacebook,
            hasUserGesture: Boolean,
        ) {
            val appIntent = Intent(ACTION_VIEW, decision.deepLinkUrl.toUri())
            if (hasUserGesture && tryStartBrowsableActivity(appIntent)) {
                hideLoader()
                return
            }

            val fallbackUrl = decision.webFallbackUrl
            if (fallbackUrl != null && facebookFallbackLoadGuard.shouldLoad(fallbackUrl)) {
                view?.run {
                    WebViewInstrumentationCallbacks.loadUrlCalled(this)
                    loadUrl(fallbackUrl)
                }
                return
            }

            hideLoader()
        }

        // An unparseable intent: URI only hides the loader. Without a gesture or a matching
        // activity, the browser_fallback_url extra is tried in the WebView.
        private fun openIntentSchemeUrl(
            view: WebView?,
            url: String,
            hasUserGesture: Boolean,
        ) {
            val intent = runCatching {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            }.getOrNull()

            if (intent == null) {
                hideLoader()
                return
            }

            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (hasUserGesture && tryStartBrowsableActivity(intent)) {
                hideLoader()
            } else {
                loadWebFallback(view, fallbackUrl)
            }
        }

        // The fallback loads only when the URL policy would keep it in the WebView; anything else
        // just hides the loader.
        private fun loadWebFallback(view: WebView?, fallbackUrl: String?) {
            if (GenericWebViewUrlPolicy.resolve(fallbackUrl) == GenericWebViewUrlDecision.AllowWebView) {
                view?.run {
                    WebViewInstrumentationCallbacks.loadUrlCalled(this)
                    loadUrl(fallbackUrl.orEmpty())
                }
            } else {
                hideLoader()
            }
        }

        // Adds CATEGORY_BROWSABLE and clears component and selector, so the intent resolves only
        // by action, data and category, never to a component named inside the URL. It modifies the
        // passed intent. It returns false when detached, when no activity matches, or when
        // starting throws.
        private fun tryStartBrowsableActivity(intent: Intent): Boolean {
            val safeContext = this@GenericWebViewFragment.context ?: return false
            return runCatching {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent.resolveActivity(safeContext.packageManager) != null) {
                    safeContext.startActivity(intent)
                    true
                } else {
                    false
                }
            }.getOrDefault(false)
        }
    }

    /**
     * Both arrows start greyed; updateButtonState tints them once content commits.
     */
    private fun displayBottomView(@ScreenMode screenMode: String) {
        binding?.run {
            if (screenMode == "dark") {
                this.buttonContainer.setBackgroundResource(R.drawable.bg_black_1_bottom_stroke_grey)
            }
            val color = requireContext().getGreyedWidgetColor(screenMode)
            this.btPrevious.setTint(color)
            this.btNext.setTint(color)
        }
    }

    private fun displayToolbar(@ScreenMode screenMode: String) {
        binding?.run {

            val toolbar = this.toolbar
            if (screenMode == "dark") {
                toolbar.notification.setBackgroundResource(R.drawable.bg_black_1_bottom_stroke_grey)
            }
            val widgetColor = requireContext().getWidgetColor(screenMode)
            toolbar.close.setTextColor(widgetColor)
            toolbar.refresh.setTint(widgetColor)
            toolbar.iconButton.setTint(widgetColor)
            toolbar.share.setTint(widgetColor)

        }
    }

    /**
     * Returns when the fragment is not added, since requireContext would throw for late callbacks.
     */
    private fun updateButtonState(canGoBack: Boolean, canGoForward: Boolean) {
        if (!isAdded) return
        val widgetColor = requireContext().getWidgetColor(screenMode)
        val greyColor = requireContext().getGreyedWidgetColor(screenMode)

        binding?.run {
            if (canGoBack) {
                this.btPrevious.setTint(widgetColor)
            } else {
                // Disabled state
                this.btPrevious.setTint(greyColor)
            }

            if (canGoForward) {
                this.btNext.setTint(widgetColor)
            } else {
                // Disabled state
                this.btNext.setTint(greyColor)
            }
        }
    }

    /**
     * The previous load is cancelled first so its timeout cannot fire. hasTerminalErrorState is
     * cleared before showLoader, which refuses to show while the flag is set. The generation from
     * loadTracker.start ties the new timeout to this load. isStalledLoadRecovery keeps
     * hasRetriedStalledLoad set, so only one retry happens.
     */
    private fun loadWebViewUrl(url: String, isStalledLoadRecovery: Boolean = false) {
        cancelActiveLoad()
        if (!isStalledLoadRecovery) {
            hasRetriedStalledLoad = false
        }
        hasTerminalErrorState = false
        currentWebViewUrl = url
        showPageLoadingState()
        showLoader()
        val webView = activeWebView
        if (webView == null) {
            showUnavailableState()
            return
        }

        val generation = loadTracker.start(webView, url)
        scheduleLoadTimeout(generation)
        WebViewInstrumentationCallbacks.loadUrlCalled(webView)
        webView.loadUrl(url)
    }

    /**
     * The loader is hidden first; the screen closes only while it still has a view.
     */
    private fun handleAuthCancelled() {
        hideLoader()
        if (!canUseViewLifecycle()) return
        closeWebView()
    }

    /**
     * Ignores starts from replaced WebViews. If the tracker already tracks this WebView, its
     * onPageStarted decides whether the start belongs to the load, and a null result drops it.
     * Otherwise, such as after the tracker was cleared, the start opens a new tracked load. Either
     * way the Facebook guard is reset and the timeout rescheduled.
     */
    private fun handlePageStarted(view: WebView?, url: String?) {
        if (isClosing || !canUseViewLifecycle() || view == null || view != activeWebView) return
        val webView = activeWebView ?: return
        val generation = if (loadTracker.isTracking(webView)) {
            loadTracker.onPageStarted(webView, url)
        } else {
            loadTracker.start(webView, url)
        } ?: return

        currentWebViewUrl = url
        facebookFallbackLoadGuard.onPageStarted(url)
        // While the unavailable page is shown, page starts only update the URL and do not bring
        // the loader back.
        if (hasTerminalErrorState) {
            hideLoader()
            return
        }
        showPageLoadingState()
        showLoader()
        scheduleLoadTimeout(generation)
    }

    private fun handlePageFinished(view: WebView?, url: String?) {
        if (isClosing) return
        // A finish while the unavailable page shows only hides the loader, so a late finish cannot
        // replace the error page with content.
        if (hasTerminalErrorState || binding?.pageNotFound?.root?.visibility == View.VISIBLE) {
            hideLoader()
            return
        }
        handlePageContentCommitted(view, url)
    }

    /**
     * Reached from commit-visible, main-frame HTTP errors and page finish. loadTracker.complete
     * decides whether this call completes the active load, and only then are the timeout and retry
     * flag cleared and the content shown.
     */
    private fun handlePageContentCommitted(view: WebView?, url: String?) {
        if (view == null || !loadTracker.complete(view, url)) return

        loadTimeoutJob?.cancel()
        loadTimeoutJob = null
        hasRetriedStalledLoad = false
        showWebContentState()
        view?.run { updateButtonState(canGoBack(), canGoForward()) }
    }

    /**
     * Clears the load and disables both arrows first. The reload URL prefers the dead view's url,
     * then currentWebViewUrl, then the normalized argument. If no replacement can be built, the
     * screen closes. Otherwise the new WebView reloads as a fresh load, which restores the retry
     * allowance.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean {
        cancelActiveLoad()
        hideLoader()
        updateButtonState(canGoBack = false, canGoForward = false)

        val reloadUrl = view?.runCatching { url }?.getOrNull()
            ?: currentWebViewUrl
            ?: toFinalWebViewUrl(argUrl)
        val replacement = view.replaceAfterRenderProcessGone(
            tag = "GenericWebViewFragment",
            detail = detail,
        ) { webView ->
            configureWebView(webView)
        }

        if (replacement == null) {
            closeWebView()
            return true
        }

        activeWebView = replacement
        if (reloadUrl != null) {
            loadWebViewUrl(reloadUrl)
        }
        return true
    }

    /**
     * The job runs in the view lifecycle scope, so it ends with the view. Example: generation 3
     * starts and 30 s pass without a commit; isActive(3) still holds, so one retry runs. If the
     * tracker moved on or the screen is closing, the job does nothing.
     */
    private fun scheduleLoadTimeout(generation: Long) {
        loadTimeoutJob?.cancel()
        loadTimeoutJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(WEB_VIEW_LOAD_TIMEOUT_MS)
            if (isClosing || !loadTracker.isActive(generation)) return@launch
            retryStalledLoadOrShowUnavailable()
        }
    }

    /**
     * Only negative step counts are applied, so 0 stays on the page. Example: history [article,
     * facebook, facebook] at index 2 gives -2 and jumps straight to the article.
     */
    private fun navigateToPreviousPage(webView: WebView) {
        val backForwardHistory = webView.copyBackForwardList()
        val historyUrls = (0 until backForwardHistory.size).map { index ->
            backForwardHistory.getItemAtIndex(index).url
        }
        val steps = GenericWebViewHistoryPolicy.backSteps(
            urls = historyUrls,
            currentIndex = backForwardHistory.currentIndex,
        )
        if (steps < 0) {
            webView.goBackOrForward(steps)
        }
    }

    /**
     * Each step runs in its own runCatching, so one failure cannot skip destroy. clearCache(true)
     * also removes disk cache files.
     */
    private fun disposeWebView(webView: WebView) {
        runCatching { webView.stopLoading() }
        runCatching { webView.clearHistory() }
        runCatching { webView.clearCache(true) }
        runCatching { webView.webChromeClient = null }
        runCatching { webView.webViewClient = WebViewClient() }
        runCatching { webView.removeAllViews() }
        runCatching { webView.destroy() }
    }

    private fun isMainFrameRequest(request: WebResourceRequest?): Boolean {
        return request == null || request.isForMainFrame
    }

    /**
     * Nothing is shared while the unavailable page shows or when the WebView has no URL. For an
     * "article" bundle, the canonical URL (or the URL without its query) and the entity id, or an
     * empty id, are shared. Anything else uses the generic share with the cid URL.
     */
    private fun shareContent(webview: WebView) {
        if (binding?.pageNotFound?.root?.visibility == View.VISIBLE) return
        val articleUrl = webview.url.appendCidIfMissing() ?: return
        mainViewModel.getPathTranslation(articleUrl.getPathFromUrl())
            .observe(viewLifecycleOwner) {
                if (it?.entity?.bundle == "article"){
                    context?.shareArticle(ArticleShareIntent(
                        it.entity.canonical ?: articleUrl.substringBefore("?"),
                        it.entity.id ?: "",
                        "webview",
                        emptyList(),
                        screenModeBottomBar
                    ))
                    return@observe
                }

                context?.let { shareContent(
                    it,
                    articleUrl,
                    webView = webview,
                    screenMode = screenModeBottomBar,
                ) }
            }

    }

    /**
     * Refuses to show while the unavailable page is up, so stray page starts cannot cover the
     * error with a spinner.
     */
    private fun showLoader() {
        if (hasTerminalErrorState || binding?.pageNotFound?.root?.visibility == View.VISIBLE) {
            hideLoader()
            return
        }
        if (!canUseViewLifecycle()) return
        displayLoading(true)
    }

    /** True while this fragment has a view: WebView callbacks can arrive after it is gone. */
    private fun canUseViewLifecycle(): Boolean = isAdded && view != null

    private fun hideLoader() {
        if (!canUseViewLifecycle()) return
        displayLoading(false)
    }

    /**
     * initView, retry and refresh treat a null or blank result as nothing to load.
     */
    private fun toFinalWebViewUrl(url: String?): String? {
        return WebViewNavigationPolicy.normalizeInitialUrl(
            url = url,
            screenMode = screenMode,
        )
    }

    /**
     * Refresh is a new user-started load, so it also restores the one automatic retry.
     */
    private fun retryCurrentUrl() {
        val url = currentWebViewUrl ?: toFinalWebViewUrl(argUrl)
        if (url.isNullOrBlank()) {
            showUnavailableState()
        } else {
            loadWebViewUrl(url)
        }
    }

    private fun showPageLoadingState() {
        binding?.run {
            activeWebView?.let(WebView::prepareForPageLoading)
            pageNotFound.root.visibility = View.GONE
            buttonContainer.visibility = View.GONE
            toolbar.share.visibility = View.GONE
        }
    }

    /**
     * Clears load tracking first, so the timeout cannot fire after content is shown.
     */
    private fun showWebContentState() {
        completeActiveLoad()
        hasTerminalErrorState = false
        hideLoader()
        binding?.run {
            activeWebView?.visibility = View.VISIBLE
            pageNotFound.root.visibility = View.GONE
            buttonContainer.visibility = View.VISIBLE
            toolbar.share.visibility = View.VISIBLE
        }
    }

    /**
     * Sets hasTerminalErrorState before hideLoader, and stops loading so a late page cannot
     * replace the error page.
     */
    private fun showUnavailableState() {
        completeActiveLoad()
        hasTerminalErrorState = true
        binding?.run {
            activeWebView?.let(WebView::stopLoading)
            activeWebView?.visibility = View.GONE
            pageNotFound.root.visibility = View.VISIBLE
            buttonContainer.visibility = View.GONE
            toolbar.share.visibility = View.GONE
        }
        hideLoader()
    }

    /**
     * Chrome client for fullscreen content. onShowCustomView lays the page's custom view over the
     * whole parent, hides the normal content and system bars, unlocks orientation and enters
     * fullscreen back handling. onHideCustomView reverses this, restores the bars as they were and
     * locks portrait.
     */
    class CustomWebView(
        private val parent: ViewGroup?,
        private val content: ViewGroup?,
        private val activity: Activity?
    ) : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        private val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * Defaults to true when window insets are unavailable, so the bars are shown again on
         * exit.
         */
        private var wereSystemBarsVisible: Boolean = true
        private val backPressHandler = activity?.let { FullscreenBackPressHandler(it) { onHideCustomView() } }

        override fun onHideCustomView() {
            // A hide with no custom view showing returns at once, so a second call does not repeat
            // the restore steps.
            if (customView == null) return
            super.onHideCustomView()
            content?.visibility = View.VISIBLE
            parent?.removeView(customView)
            activity?.run {
                if (wereSystemBarsVisible) {
                    showSystemBars()
                } else {
                    hideSystemBars()
                }
            }
            customView = null
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            // Portrait is forced on exit, whatever the orientation was before entering.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            backPressHandler?.exitFullscreen()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            // A second show while one is displayed is ignored, after super has already run, and its
            // callback is told its view was hidden.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            view.layoutParams = layoutParams
            parent?.addView(view)
            content?.visibility = View.GONE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

            activity?.run {
                val decorView = window.decorView
                // Bar visibility is read before hideSystemBars, so onHideCustomView can restore
                // the earlier state.
                wereSystemBarsVisible = ViewCompat.getRootWindowInsets(decorView)
                    ?.isVisible(WindowInsetsCompat.Type.systemBars())
                    ?: true
                hideSystemBars()
            }
            backPressHandler?.enterFullscreen()
        }
    }

    /**
     * Runs for the first WebView and for every replacement, each time with new client instances.
     * LOAD_NO_CACHE plus clearCache(true) makes pages load from the network, and file access is
     * off. FLAG_KEEP_SCREEN_ON is added on every call and cleared only in onDestroy.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        webView.webViewClient = CustomGenericWebViewClient()
        webView.webChromeClient =
            CustomWebView(binding?.root, binding?.llContent, activity)
        val webSettings = webView.settings
        webSettings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            webView.getUserAgent()
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
        }
        webView.clearCache(true)
        webView.onResume()
        webView.resumeTimers()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only "light" gives a white status bar; every other mode, including an unexpected value,
     * gives the dark one.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarTheme(
            if (screenMode == "light") StatusBarState.WHITE else StatusBarState.DARK,
        )
        displayBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the screen-on flag
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Cancels the load and timeout before releasing the WebView, so the timeout cannot fire on a
     * destroyed view. super.onDestroyView runs in both branches, after the release when a binding
     * exists.
     */
    override fun onDestroyView() {
        cancelActiveLoad()
        hideLoader()
        binding?.run {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activeWebView?.let(WebView::releaseGenericWebView)
            activeWebView = null
            super.onDestroyView()
        } ?: super.onDestroyView()
    }

    override fun createViewBinding(view: View) = FmGenericWebViewBinding.bind(view)
}
