/*
 * Hosts a WebView that loads the url argument once, built by WebViewUrlPolicy with a cid, and
 * gives meWatch urls a browser user agent. Page and lifecycle events drive a loading indicator
 * through WebViewLoadingStateController. CustomWebViewClient reports starts, commits, finishes and
 * errors to that controller. After a meWatch page finishes, it cancels main-frame loads that
 * WebViewUrlPolicy judges automatic redirects, using three fields updated in onPageFinished and
 * shouldOverrideUrlLoading. WebViewChromeClient puts the title in the toolbar and lays full-screen
 * video over the content.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.custom.FullscreenBackPressHandler
import com.valnedor.sg.channel8news.utils.SharedWebViewClient
import com.valnedor.sg.channel8news.utils.SharedWebViewClientCallbacks
import com.valnedor.sg.channel8news.utils.WebViewInternalUrlHandling
import com.valnedor.sg.channel8news.utils.WebViewNavigationRequest
import com.valnedor.sg.channel8news.utils.WebViewUtils
import com.valnedor.sg.channel8news.utils.cid
import com.valnedor.sg.channel8news.utils.cidSocial
import com.valnedor.sg.channel8news.utils.enableDefaultSetting
import com.valnedor.sg.channel8news.utils.hideSystemBars
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.showSystemBars
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FmWebViewBinding

/**
 * The app's web view (webViewFragment of every graph): shows the url argument with the app's cid,
 * meWatch pages with a browser user agent, and keeps a finished meWatch page from being redirected
 * away without a tap.
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment<FmWebViewBinding>(R.layout.fm_web_view) {
    private val args: WebViewFragmentArgs by navArgs()
    /**
     * Lazy: the navigation argument is read once, on first use, then reused for the user agent
     * check and the first load.
     */
    private val argUrl: String? by lazy { readArgUrl() }

    override val pageType: String = MixPanelKeys.PageType.WEB_VIEW.type

    override fun isShownBottomBar(): Boolean = false

    /**
     * Every change of loading state is shown through displayLoading.
     */
    private val loadingState = WebViewLoadingStateController { displayLoading(it) }
    /**
     * Set once a meWatch url finishes and never cleared in this fragment, so the redirect check
     * stays active for the rest of its life.
     */
    private var hasFinishedMeWatchPage = false
    /**
     * Raised in shouldOverrideUrlLoading when WebViewUrlPolicy says to track a navigation; read by
     * the redirect check.
     */
    private var hasUserInitiatedNavigation = false
    /**
     * The url of the last finished page, handed to the redirect check.
     */
    private var lastFinishedUrl: String? = null

    private fun readArgUrl(): String? = args.url

    override fun createViewBinding(view: View) = FmWebViewBinding.bind(view)

    override fun initView() {
        binding?.run {
            ivBack.setOnClickListener(::onBackClicked)
            tvReload.setOnClickListener(::onReloadClicked)
            tvShare.setOnClickListener(::onShareClicked)
            webView.enableDefaultSetting()
            WebViewUtils.enableWebViewCookies(webView)
            // Only the argument url is checked, and the user agent stays changed for every later
            // page in this WebView.
            if (WebViewUrlPolicy.isMeWatchUrl(argUrl)) {
                webView.settings.userAgentString =
                    WebViewUrlPolicy.buildMeWatchUserAgent(webView.settings.userAgentString)
            }
            // Both clients are set before loadUrl, so the first load already reports to them.
            webView.webViewClient = CustomWebViewClient()
            webView.webChromeClient = WebViewChromeClient()
            argUrl?.takeIf { it.isNotBlank() }?.let {
                // A null or blank url loads nothing. A url that already has a query gets
                // cidSocial; any other url gets cid.
                webView.loadUrl(WebViewUrlPolicy.buildInitialUrl(it, if (it.contains('?')) cidSocial else cid))
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; every system back
        // goes through onBackClicked.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClicked(null)
        }
    }

    /** Back steps through the page's history first, then leaves the screen. */
    private fun onBackClicked(view: View?) {
        val webView = binding?.webView
        // With no binding, webView is null and the screen is popped.
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onReloadClicked(view: View) {
        binding?.webView?.reload()
    }

    private fun onShareClicked(view: View) {
        shareContent(requireContext(), null, binding?.webView, screenModeBottomBar)
    }

    override fun onStart() {
        super.onStart()
        loadingState.onHostStarted()
    }

    override fun onStop() {
        // The controller hears of the stop before the fragment's own onStop runs.
        loadingState.onHostStopped()
        super.onStop()
    }

    override fun onDestroyView() {
        // The controller is closed and the WebView released before super.onDestroyView runs.
        loadingState.close()
        binding?.webView?.releaseGenericWebView()
        super.onDestroyView()
    }

    /** Loads http(s) links here and hands intent, mailto and other schemes to the system. */
    inner class CustomWebViewClient : SharedWebViewClient(
        context = requireContext(),
        callbacks = SharedWebViewClientCallbacks(
            onPageStarted = { _, url -> loadingState.onMainFrameStarted(url) },
            onPageFinished = { view, url -> onPageFinished(view, url) },
            onMainFrameError = { _, request, _ -> loadingState.onLoadError(true, request?.url?.toString()) },
            onAuthCancelled = { onBackClicked(null) },
            canShowAuthDialog = { canShowAuthDialog() },
            onExternalNavigation = { loadingState.onHandledNavigation() },
        ),
        navigationRequestFactory = { view, request ->
            WebViewNavigationRequest(
                url = request?.url?.toString(),
                isForMainFrame = request?.isForMainFrame ?: true,
                currentUrl = view?.url,
                internalUrlHandling = WebViewInternalUrlHandling.ALLOW_IN_WEBVIEW,
                allowExternalHttpInWebView = true,
            )
        },
    ) {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Reports the page's first visible content to the controller, after the parent's
            // handling.
            loadingState.onContentCommitted(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only main-frame requests are checked; subframe and null requests go straight to the
            // parent.
            if (request != null && request.isForMainFrame) {
                val url = request.url.toString()
                val hasGesture = request.hasGesture()
                // The tracking flag is raised first, so the block check below already sees a tap
                // made on this very request.
                if (WebViewUrlPolicy.shouldTrackUserInitiatedNavigation(url, hasFinishedMeWatchPage, hasGesture)) {
                    hasUserInitiatedNavigation = true
                }
                if (WebViewUrlPolicy.shouldBlockAutoRedirectAfterPageLoad(
                        url, hasFinishedMeWatchPage, hasGesture, hasUserInitiatedNavigation, lastFinishedUrl
                    )
                ) {
                    // Returning true cancels the load; the controller is told the navigation was
                    // handled.
                    loadingState.onHandledNavigation()
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            loadingState.onRendererGone()
            // Returning false from onRenderProcessGone lets the system end the app's process, so
            // the helper's result is passed back as given.
            val handled = view.releaseAfterRenderProcessGone("WebViewFragment", detail)
            // The isAdded check keeps a detached fragment from reaching findNavController.
            if (isAdded) findNavController().popBackStack()
            return handled
        }
    }

    private fun onPageFinished(view: WebView?, url: String?) {
        loadingState.onPageFinished(url)
        // Recorded for every finished page, meWatch or not.
        lastFinishedUrl = url
        if (WebViewUrlPolicy.isMeWatchUrl(url)) {
            hasFinishedMeWatchPage = true
        }
        // clearCache is per application, so this clears the cache of every WebView in the app,
        // disk files included.
        if (!WebViewUrlPolicy.shouldPreserveCacheOnPageFinished(url)) {
            view?.clearCache(true)
        }
    }

    /** Shows the page's title in the toolbar and a page's video full screen over the page. */
    inner class WebViewChromeClient : WebChromeClient() {
        /**
         * Non-null while a full-screen view is shown; runHideCustomView clears it together with
         * its callback.
         */
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        /**
         * Given runHideCustomView as the action for back while in full screen.
         */
        private val backPressHandler = FullscreenBackPressHandler(requireActivity()) { runHideCustomView() }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            binding?.tvTitle?.text = title
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A second request while one view is showing is refused by telling its callback it is
            // already hidden.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            binding?.flContent?.addView(
                view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            activity?.hideSystemBars()
            backPressHandler.enterFullscreen()
        }

        override fun onHideCustomView() {
            runHideCustomView()
        }

        private fun runHideCustomView() {
            // Returns at once when nothing is shown, so a back press and onHideCustomView can both
            // call it.
            val view = customView ?: return
            // The fields are cleared before the callback runs, so an onHideCustomView it triggers
            // finds nothing left to hide.
            customView = null
            val callback = customViewCallback
            customViewCallback = null
            binding?.flContent?.removeView(view)
            activity?.showSystemBars()
            backPressHandler.exitFullscreen()
            callback?.onCustomViewHidden()
        }
    }
}
