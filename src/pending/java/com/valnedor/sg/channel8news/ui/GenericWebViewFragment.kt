package com.valnedor.sg.channel8news.ui

import databinding.AuthDialogBinding
import databinding.GenericWebViewBinding
import layouts.ToolbarBinding
import urls.CidAppender
import views.ViewFinder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.article.ArticleShareIntent
import com.valnedor.sg.channel8news.utils.appendCidIfMissing
import com.valnedor.sg.channel8news.utils.cid
import com.valnedor.sg.channel8news.utils.getGreyedWidgetColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColorMatchingToolbarColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getUserAgent
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareArticle
import com.valnedor.sg.channel8news.utils.shareContent
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

@Instrumented
class GenericWebViewFragment : BaseFragment<GenericWebViewBinding>(R.layout.generic_web_view) {
    /**
     * The three argument values are read lazily through requireArguments(), so the first access
     * throws if the fragment was created without an arguments bundle.
     */
    private val argUrl: String? by lazy { readArgUrl() }
    /**
     * A missing or empty mode becomes "light"; any other string is kept, and later checks compare
     * it only against "light" or "dark".
     */
    private val screenMode: String by lazy { readScreenMode() }
    private val articleId: String? by lazy { readArticleId() }

    override val pageType: String = MixPanelKeys.PageType.WEB_VIEW.type
    override val isShownBottomBar: Boolean
        get() = false

    override fun initView() {
        binding?.run {
            val webView = this.webView
            // The clients are installed before loadUrl further down, so the first page's start and
            // finish callbacks already reach them.
            webView.configureWebView()
            val bgColor = requireContext().getMainBackgroundColorMatchingToolbarColor(screenMode)
            mainLayout.setBackgroundColor(bgColor)
            mainLayout.fitsSystemWindows = true

            // Custom toolbar
            displayToolbar(screenMode)
            // A tap on the title does the same as the system back callback below: record
            // BACK_ARROW, then pop this screen.
            toolbar.title.setOnClickListener {
                backArrowClick(this@GenericWebViewFragment, it)
            }

            toolbar.btRefresh.setOnClickListener {
                reloadClick(this, it)
            }

            toolbar.btShare.setOnClickListener {
                shareButtonClick(this@GenericWebViewFragment, this, it)
            }
            // Bottom bar
            displayBottomView(screenMode)
            btNext.setOnClickListener {
                goForwardClick(this, it)
            }
            btPrevious.setOnClickListener { goBackClick(this, it) }

            argUrl?.let {
                // Lowercasing covers the whole URL, path and query included, so a capitalised
                // "Inbox_" marker only comes back through the replace on the next line.
                var finalUrl = if (it.contains("8world.com", true)) it.lowercase(Locale.getDefault()) else it
                finalUrl = finalUrl.replace("?inid=inbox_", "?inid=Inbox_")
                if (!finalUrl.contains("?inid=Inbox_", true) && finalUrl.contains(
                        "8world.com",
                        true
                    )
                ) {
                    finalUrl = CidAppender.appendCid(finalUrl, cid)
                }
                webView.loadUrl(finalUrl)
                // The event carries the URL as passed in, before the rewrite, and is sent when
                // loading starts, not when the page finishes.
                articleId?.let { id ->
                    mixPanelViewModel.trackMixPanelEvents(
                        ArticleReadEvent(
                            articleUrl = it,
                            articleId = id,
                            contentType = "webview",
                            content = emptyList(),
                            author = "",
                            entrySource = navigationViewModel.getEntrySource(),
                            triggerAction = navigationViewModel.getTriggerAction(),
                            previousPageType = navigationViewModel.getPreviousPageType(),
                            section = ""
                        )
                    )
                }
            }
            // Bound to the view lifecycle, so it goes away with the view; it pops the fragment
            // directly and does not step back through the WebView's own history.
            requireActivity().onBackPressedDispatcher.addCallback(
                this@GenericWebViewFragment.viewLifecycleOwner
            ) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Declared as a WebView extension inside the fragment, so it can reach both the WebView's
     * settings and the fragment's binding and activity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun WebView.configureWebView() {
        webViewClient = CustomGenericWebViewClient()
        // The main layout is where a full-screen view gets added, and the content layout is what
        // is hidden while that view shows.
        webChromeClient =
            CustomWebView(binding?.mainLayout, binding?.contentLayout, activity)
        settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
            // With LOAD_NO_CACHE and the clearCache call below, pages are fetched from the network
            // rather than served from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            this@configureWebView.getUserAgent()
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
        }
        clearCache(true)
        // The flag stays on the activity window until onDestroy clears it, not when the view alone
        // is destroyed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            // Resets portrait in case the chrome client unlocked rotation for full-screen video.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            rootLayout.removeAllViews()
            // destroy() comes last, because a WebView may not be used after it is destroyed.
            with(webView) {
                clearHistory()
                clearCache(true)
                onPause()
                removeAllViews()
                destroy()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any mode other than "light" gets the dark status bar theme.
        with(requireActivity()) {
            if (screenMode == "light") {
                this.setStatusBarTheme(StatusBarState.WHITE)
            } else {
                this.setStatusBarTheme(StatusBarState.DARK)
            }
        }
        displayBottomBar()
    }

    override fun handlePodcastOpen(screenMode: String) {
        // The view model is told about the podcast before this screen is popped, and neither
        // happens when there is no current back stack entry.
        if (findNavController().currentBackStackEntry != null) {
            mainViewModel.triggerHandlePodcastOpen(screenMode)
            findNavController().popBackStack()
        }
    }

    private fun updateButtonState(canGoBack: Boolean, canGoForward: Boolean) {
        // Page callbacks can arrive after the fragment leaves its activity; the isAdded check
        // keeps requireContext from throwing then.
        if (isAdded) {
            val color = requireContext().getWidgetColor(
                screenMode
            )
            val colorGray = requireContext().getGreyedWidgetColor(
                screenMode
            )
            binding?.run {
                // Each arrow takes the normal widget color when the WebView can move that way,
                // otherwise the greyed color.
                if (canGoBack) {
                    btPrevious.setTint(color)
                } else {
                    btPrevious.setTint(colorGray)
                }
                if (canGoForward) {
                    btNext.setTint(color)
                } else {
                    btNext.setTint(colorGray)
                }
            }
        }
    }

    private fun readScreenMode(): String {
        return requireArguments().getString(KEY_SCREEN_MODE).takeUnless { it.isNullOrEmpty() } ?: "light"
    }

    private fun readArgUrl(): String? {
        return requireArguments().getString(KEY_URL)
    }

    private fun readArticleId(): String? {
        return requireArguments().getString(KEY_ARTICLE_ID)
    }

    private fun displayToolbar(@ScreenMode screenMode: String) {
        binding?.toolbar?.run {
            // Only "dark" replaces the toolbar background; for light the layout's own background
            // stays.
            if (screenMode == "dark") {
                this.root.setBackgroundResource(R.drawable.bg_dark)
            }
            val color = requireContext().getWidgetColor(screenMode)
            this.title.setTextColor(color)
            this.btRefresh.setTint(color)
            this.btBookmark.setTint(color)
            this.btShare.setTint(color)
        }
    }

    /**
     * Builds the binding by hand, looking up each required view in turn; id always holds the view
     * being looked up, so the exception names the first one not found.
     */
    override fun createViewBinding(view: View): GenericWebViewBinding {
        // The id of the view being looked up is kept for the error message
        var id = R.id.btNext
        val btNext = ViewFinder.findChildView(id, view) as ImageButton?
        if (btNext != null) {
            id = R.id.btPrevious
            val btPrevious = ViewFinder.findChildView(id, view) as ImageButton?
            if (btPrevious != null) {
                id = R.id.bottomBar
                val bottomBar = ViewFinder.findChildView(id, view) as RelativeLayout?
                if (bottomBar != null) {
                    id = R.id.contentLayout
                    val contentLayout = ViewFinder.findChildView(id, view) as LinearLayout?
                    if (contentLayout != null) {
                        // The inflated root must itself be a LinearLayout, or this cast throws; it
                        // is passed as both of the binding's layout arguments.
                        val mainLayout = view as LinearLayout
                        id = R.id.toolbar
                        val toolbarView = ViewFinder.findChildView(id, view)
                        if (toolbarView != null) {
                            val toolbar = ToolbarBinding.bind(toolbarView)
                            id = R.id.webView
                            val webView = ViewFinder.findChildView(id, view) as WebView?
                            if (webView != null) {
                                return GenericWebViewBinding(
                                    mainLayout,
                                    btNext,
                                    btPrevious,
                                    bottomBar,
                                    contentLayout,
                                    mainLayout,
                                    toolbar,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @ScreenMode
    override fun getScreenModeBottomBar(): String {
        return screenMode
    }

    private fun displayBottomView(@ScreenMode screenMode: String) {
        binding?.run {
            if (screenMode == "dark") {
                bottomBar.setBackgroundResource(R.drawable.bg_dark)
            }
            // Both arrows start greyed; updateButtonState recolors them once a page has finished.
            requireContext().getGreyedWidgetColor(screenMode).let {
                btPrevious.setTint(it)
                btNext.setTint(it)
            }
        }
    }

    /**
     * Inner, so the callbacks can call the fragment's loader, button and dialog methods.
     */
    inner class CustomGenericWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.let {
                // Example: after the first page, canGoBack and canGoForward are both false and
                // both arrows stay grey; after following one link, back turns to the normal color.
                updateButtonState(it.canGoBack(), it.canGoForward())
            }
            hideLoader()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoader()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // onReceivedError is called for failed subresources as well as the main page, so the
            // loader can hide before the page finishes.
            hideLoader()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // The request stays open until the dialog's proceed button answers the handler.
            showAuthDialog(handler)
        }

        // Intent links open their fallback URL in the web view; 8world.com links are loaded with the cid added when missing
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ) = "${request?.url}$cid".let { url ->
            if (url.startsWith("intent://")) {
                // The cid is appended to the raw URL string before it is parsed as an intent URI.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.run {
                    this.getStringExtra("browser_fallback_url")
                        ?.let {
                            view?.loadUrl(it)
                            true
                        } ?: run {
                        // Only activities that accept BROWSABLE can be matched, and the URI may not
                        // name a component or selector.
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                        try {
                            // When no activity matches, the exception is swallowed and the link is
                            // still reported as handled.
                            view?.context?.startActivity(this)
                        } catch (e: ActivityNotFoundException) {
                        }
                        true
                    }
                } ?: run {
                    view?.loadUrl("${request?.url}$cid")
                    true
                }
            } else {
                // 8world.com navigations are reloaded with the cid added when it is missing. Other
                // navigations load as requested.
                val link = request?.url?.toString()
                // Only 8world.com links are considered; if appendCidIfMissing returns the same
                // string, nothing is reloaded.
                val withCid = link?.takeIf { it.contains("8world.com", true) }?.appendCidIfMissing()
                if (withCid != null && withCid != link) {
                    // Loading the new URL restarts the navigation, and this method sees it again,
                    // this time unchanged, so it is not loaded twice.
                    view?.loadUrl(withCid)
                    true
                } else {
                    // False lets the WebView carry on with the original request.
                    false
                }
            }
        }
    }

    private fun showLoader() {
        // isDetached guards displayLoading for callbacks that arrive after the fragment was
        // detached.
        if (!isDetached) {
            displayLoading(true)
        }
    }

    private fun hideLoader() {
        if (!isDetached) {
            displayLoading(false)
        }
    }

    private fun shareContent(webView: WebView) {
        val screenMode = getScreenModeBottomBar()
        // A null page URL means nothing is shared; otherwise the URL is shared with the cid added
        // when missing.
        webView.url.appendCidIfMissing()?.let { url ->
            mainViewModel.getPathTranslation(url.getPathFromUrl()).observe(
                viewLifecycleOwner,
            ) { body ->
                val bundle = body?.entity?.bundle
                if (bundle == "article") {
                    context?.let {
                        shareArticle(
                            it,
                            ArticleShareIntent(
                                articleUrl = body.entity.canonical ?: url.substringBefore("?"),
                                articleId = body.entity.id ?: "",
                                entrySource = "webview",
                                entryCategory = emptyList(),
                                screenMode = screenMode
                            )
                        )
                    }
                } else {
                    // This is the imported utility taking a context, not this private method, and
                    // it shares the plain URL.
                    context?.let { shareContent(it, url, webView, screenMode) }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAuthDialog(handler: HttpAuthHandler?) {
        if (!isDetached) {
            // requestWindowFeature has to run before setContentView, which is why it happens in
            // this apply block.
            val dialog = Dialog(requireContext()).apply {
                this.window?.setBackgroundDrawableResource(android.R.color.transparent)
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            val dialogBinding = AuthDialogBinding.inflate(LayoutInflater.from(requireContext()))
            dialog.setContentView(dialogBinding.root)
            // The dialog cannot be dismissed by back or by touching outside, so one of its two
            // buttons must be pressed.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val message = getString(R.string.auth_dialog_title)
            dialogBinding.messageText.text = message
            dialogBinding.proceedButton.setOnClickListener {
                // Sends the typed username and password to the WebView's pending auth request,
                // then closes the dialog.
                handler?.proceed(
                    dialogBinding.usernameInput.text.toString(),
                    dialogBinding.passwordInput.text.toString()
                )
                dialog.dismiss()
            }
            dialogBinding.cancelButton.setOnClickListener {
                // Cancel leaves the page entirely, recording BACK_ARROW like the toolbar's back
                // action.
                dialog.dismiss()
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                findNavController().popBackStack()
            }
            dialog.show()
        }
    }

    /**
     * Chrome client for HTML5 full-screen content; parent receives the full-screen view, content
     * is hidden meanwhile, and activity controls rotation.
     */
    class CustomWebView(
        var parent: ViewGroup?,
        var content: ViewGroup?,
        var activity: Activity?
    ) : WebChromeClient() {
        /**
         * Non-null only between onShowCustomView and onHideCustomView.
         */
        var customView: View? = null
        var layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)

            customView = view
            // The shared layoutParams make the full-screen view fill the parent layout.
            customView?.layoutParams = layoutParams

            @Suppress("DEPRECATION")
            this.parent?.addView(customView)
            this.content?.visibility = View.GONE
            // Unlocks rotation so full-screen video can turn to landscape.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // Hides the status and navigation bars in immersive mode while the custom view is
            // shown.
            customView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            super.onHideCustomView()

            // Reverses onShowCustomView: shows the content again, removes the full-screen view,
            // clears the flags and locks portrait.
            this.content?.visibility = View.VISIBLE
            this.parent?.removeView(customView)
            customView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            customView = null
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"
        const val KEY_SCREEN_MODE = "key_screen_mode"
        const val KEY_ARTICLE_ID = "key_article_id"

        /**
         * The click helpers take the fragment or binding explicitly, since the companion has no
         * fragment instance of its own.
         */
        private fun backArrowClick(fragment: GenericWebViewFragment, view: View) {
            fragment.navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
            fragment.findNavController().popBackStack()
        }

        private fun shareButtonClick(
            fragment: GenericWebViewFragment,
            binding: GenericWebViewBinding,
            view: View
        ) {
            // Goes through the fragment's private shareContent, which resolves the page's entity
            // type before sharing.
            fragment.shareContent(binding.webView)
        }

        private fun reloadClick(binding: GenericWebViewBinding, view: View) {
            binding.webView.reload()
        }

        private fun goForwardClick(binding: GenericWebViewBinding, view: View) {
            binding.webView.goForward()
        }

        private fun goBackClick(binding: GenericWebViewBinding, view: View) {
            // Does nothing when the WebView has no page to go back to, matching the greyed arrow.
            binding.webView.goBack()
        }
    }
}
