package com.valnedor.sg.channel8news.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import java.io.IOException
import com.valnedor.sg.channel8news.databinding.AuthDialogBinding
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature

object WebViewUtils {
    /**
     * Starts with '?', so it only fits a URL that has no query string yet.
     */
    const val HEADER_FOOTER_OFF = "?header-footer-hide=true"
    
    // CSS to reset WebView defaults and ensure content fits properly
    val MASTHEAD_CAROUSEL_RESET_CSS = """
        * {
            margin: 0;
            padding: 0;
        }
        html {
            width: 100%;
            height: auto;
            overflow-x: hidden;
        }
        body {
            width: 100%;
            min-height: auto;
            overflow-x: hidden;
            overflow-y: visible;
            background: transparent;
            padding-bottom: 24px;
        }
    """.trimIndent()

    // CSS to reserve space below the carousel.
    const val MASTHEAD_CAROUSEL_BOTTOM_PADDING_CSS = "padding-bottom: 24px;"

    /**
     * Enables cookie management for a WebView instance.
     * @param webView The WebView to enable cookies for.
     * @param acceptThirdPartyCookies Whether to allow third-party cookies.
     */
    fun enableWebViewCookies(
        webView: WebView?,
        acceptThirdPartyCookies: Boolean = true
    ) {
        // A null WebView leaves the cookie settings untouched.
        webView?.let {
            CookieManager.getInstance().apply {
                // setAcceptCookie applies to the whole process through the CookieManager
                // singleton. The third-party flag is set per WebView.
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(it, acceptThirdPartyCookies)
            }
        }
    }
}

private const val MIME_TEXT_HTML = "text/html"
private const val ENCODING_UTF_8 = "UTF-8"
private const val BASE_URL_ANDROID_RES = "file:///android_res/"

private fun createReplacementWebView(deadWebView: WebView, context: Context): WebView {
    return try {
        // The replacement keeps the runtime class of the dead view when it has a public (Context)
        // constructor. Any failure, including a missing constructor, falls back to a plain
        // WebView.
        val constructor = deadWebView.javaClass.getConstructor(Context::class.java)
        constructor.newInstance(context)
    } catch (e: Throwable) {
        WebView(context)
    }
}

/**
 * Returns true only for masthead carousel script
 */
fun isMastheadCarouselScript(scriptContent: String): Boolean {
    // Both markers are required; either one alone, or an empty string, gives false.
    return scriptContent.contains("splide__pagination") &&
            scriptContent.contains("custom-banner-img")
}

/**
 * Applies the default WebView settings
 */
fun WebView?.enableDefaultSetting(clearCacheOnSetup: Boolean = false) {
    // A null receiver makes the whole call a no-op.
    this?.apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // This sets the user agent string; it returns nothing.
        getUserAgent()
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // LOAD_NO_CACHE sends every load to the network. clearCache(true) also deletes the disk
        // cache files.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        if (clearCacheOnSetup) {
            clearCache(true)
        }
    }
}

/**
 * Sets the user agent for the WebView
 */
fun WebView.getUserAgent() {
    // Both branches overwrite any user agent set earlier. The suffix follows the default agent
    // after a space.
    if (context.isSDKConfigEnabled(SDKConfigType.WEBVIEW_USER_AGENT)) {
        val baseUserAgent = WebSettings.getDefaultUserAgent(context)
        settings.userAgentString = "$baseUserAgent 8world-mobileapp-Android/3.5.9-235"
    } else {
        settings.userAgentString = WebSettings.getDefaultUserAgent(context)
    }
}

/**
 * Loads HTML content wrapped with the app font and text colour.
 * Clicked links are opened separately when openInSeparateView is set.
 */
fun WebView.loadContentFullHtml(
    content: String,
    @ScreenMode screenMode: String = "light",
    enableTableCSS: Boolean = true,
    openInSeparateView: Boolean = false,
    onRenderProcessGone: (WebView?, RenderProcessGoneDetail?) -> Boolean = releaseRendererGone("WebViewContent")
) {
    // Any value other than "dark", including unknown ones, gives black text.
    val theme = if (screenMode == "dark") "#FFFFFF" else "#000000"

    val style = "        <style>" +
            "            @font-face {" +
            "                font-family: 'AnyNameYouWant';" +
            "                src: url('file:///android_res/font/roboto_regular.ttf');" +
            "            }" +
            "            body {" +
            "                font-family: AnyNameYouWant;" +
            "                line-height: 1.5;" +
            "                text-align: left;" +
            "                color: $theme;" +
            "            }" +
            "        </style>"

    val html = "<html>" +
            "    <head>" +
            style +
            "    </head>" +
            "    <body style=\"margin: 0; padding: 0\" >" +
            content +
            "</body>" +
            "    </html>"

    // Relative URLs resolve against app resources, which is how the font url is found.
    loadDataWithBaseURL(
        BASE_URL_ANDROID_RES,
        html,
        MIME_TEXT_HTML,
        ENCODING_UTF_8,
        null
    )

    // This replaces any WebViewClient set before this call.
    setWebViewClient(object : SafeWebViewClient(
        "WebViewContent",
        onRenderProcessGone
    ) {
        override fun onPageFinished(view: WebView?, url: String?) {
            if (enableTableCSS) {
                // The CSS is spliced into a single-quoted JavaScript string, so getCSSTable must
                // never contain a single quote or a line break, or the injected script fails to
                // parse.
                val css = getCSSTable()
                view?.evaluateJavascript(
                    "var style = document.createElement('style'); " +
                            "style.innerHTML = '$css'; " +
                            "document.head.appendChild(style);",
                    null
                )
            }

            super.onPageFinished(view, url)
        }

        @SuppressLint("NewApi")
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {

            // Serve "/res/" paths of the loader's own https host from the app resources; a
            // matched path that cannot be opened gets an empty response.
            val loader = WebViewAssetLoader.Builder()
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(view.context))
                .build()
            loader.shouldInterceptRequest(request.url)?.let { return it }
            // A null return lets the WebView load every unmatched request normally.
            return null
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // When set, every navigation is handed to openUrl and cancelled in this WebView. True
            // is returned even when request is null.
            if (openInSeparateView) {
                request?.let {
                    context.openUrl(request.url.toString())
                }
                return true
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    })
}

/**
 * Loads HTML content with screen size
 */
fun WebView.loadContentFitScreenSize(
    baseUrl: String?,
    content: String,
    isRemoveDefaultPadding: Boolean = false
) {
    val metaAndStyle =
        "<meta name=\"viewport\" content=\"width=device-width, shrink-to-fit=YES\">" +
                "<style>img{max-width: 100%; height:auto; object-fit: contain}</style>"

    // Without the flag no body tag is written, and the parser places the meta and style itself.
    val html = if (isRemoveDefaultPadding) {
        // Remove body margin/padding
        "<body style=\"margin: 0; padding: 0\"> " +
                metaAndStyle +
                content +
                " </body>"
    } else {
        // Default body
        metaAndStyle + content
    }

    loadDataWithBaseURL(baseUrl, html, MIME_TEXT_HTML, ENCODING_UTF_8, null)
}

/**
 * Generates CSS for table styling
 */
private fun getCSSTable(): String {
    return "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, shrink-to-fit=yes\">" +
            "<style type=\"text/css\">" +
            "a:link { color: #B50000; background-color: transparent; text-decoration: none; }" +
            "table { width: 100%; border-collapse: collapse; }" +
            "table th, td { border: 1px solid rgba(205,205,205, 1.0); padding: 1em; }" +
            "th { color: white; background: rgb(0, 100, 235, 0.9); }" +
            "table tr:nth-child(odd) { background-color: white; color: #000000; }" +
            "table tr:nth-child(even) { background-color: rgba(248, 249, 249, 1.0); color: #000000; }" +
            "</style>"
}

fun WebView.loadUrlWithoutHeaderFooter(url: String) {
    var updatedUrl = url
    updatedUrl += "?header-footer-hide=true"
    updatedUrl += cid
    loadUrl(updatedUrl)
}

/**
 * Pauses the WebView
 */
fun WebView?.pauseWebView() {
    if (this != null) {
        try {
            onPause()
        } catch (e: Exception) {
            MLog.e("WebViewUtils", "Error pausing WebView: ${e.message}")
        }
    }
}

/**
 * Resumes the WebView and its timers
 */
fun WebView?.resumeWebView() {
    if (this != null) {
        try {
            onResume()
            // resumeTimers applies to all WebViews in the process, while pauseWebView only calls
            // onPause.
            resumeTimers()
        } catch (e: Exception) {
            MLog.e("WebViewUtils", "Error resuming WebView: ${e.message}")
        }
    }
}

/**
 * Releases/destroys the WebView to free up system resources
 */
fun WebView.releaseWebView(
    parentView: ViewGroup? = this.parent as? ViewGroup,
    removeFromParent: Boolean = true,
    shouldClearCache: Boolean = false,
) {
    // Any exception stops the remaining steps and is only logged, so destroy may not be reached.
    try {
        this.apply {
            // Stop all loading
            stopLoading()

            // Remove from parent view
            if (removeFromParent) {
                parentView?.removeView(this)
            }

            // Clear WebView content and cache
            loadUrl("about:blank")
            clearHistory()
            if (shouldClearCache) {
                clearCache(true)
            }

            // Remove callbacks to prevent leaks
            webChromeClient = null
            webViewClient = WebViewClient()

            // Pause certain tasks
            onPause()

            // Remove child views
            removeAllViews()

            // Destroy the WebView
            destroy()
        }
    } catch (e: Exception) {
        MLog.e("WebViewUtils", "Error releasing WebView: ${e.message}")
    }
}

/**
 * This always returns true, including for a null receiver, so the renderer loss counts as handled.
 */
fun WebView?.releaseAfterRenderProcessGone(
    tag: String = "WebView",
    detail: RenderProcessGoneDetail? = null
): Boolean {

    if (this == null) {
        return true
    }

    // didCrash and rendererPriorityAtExit exist only from API 26.
    if (isAndroidAPI26()) {
        val didCrash = detail?.didCrash()
        val priority = detail?.rendererPriorityAtExit()
        MLog.e(
            tag,
            ("WebView renderer process gone. " +
                    "didCrash=" + didCrash +
                    ", priorityAtExit=" + priority)
        )
    }

    // Prevent reuse from pool if this is pooled
    WebViewPool.discard(this)

    // Each step is wrapped separately so one failure cannot skip destroy.
    runCatching {
        (parent as? ViewGroup)?.removeView(this)
    }

    runCatching { webChromeClient = null }
    runCatching { removeAllViews() }
    runCatching { destroy() }

    // The renderer loss is handled here
    return true
}

/**
 * Returns a callback that releases the WebView once its renderer process is gone.
 */
fun releaseRendererGone(tag: String = "WebView"): (WebView?, RenderProcessGoneDetail?) -> Boolean {
    return { view, detail -> view.releaseAfterRenderProcessGone(tag, detail) }
}

/**
 * Replaces a dead WebView (after renderer crash) with a fresh WebView instance
 * in the same parent.
 *
 * @param tag for logging
 * @param detail crash detail
 * @param configure optional lambda to apply your normal setup to the replacement
 *                  (settings, clients, etc.)
 *
 * @return The replacement WebView if replaced, or null if replacement could not be performed
 */
@SuppressLint("NewApi")
fun WebView?.replaceAfterRenderProcessGone(
    tag: String = "WebView",
    detail: RenderProcessGoneDetail? = null,
    configure: (WebView) -> Unit = {}
): WebView? {

    if (this == null) {
        return null
    }

    if (isAndroidAPI26()) {
        val didCrash = detail?.didCrash()
        val priority = detail?.rendererPriorityAtExit()
        MLog.e(
            tag,
            "WebView renderer process gone. didCrash=$didCrash, priorityAtExit=$priority"
        )
    }

    // If this WebView is not in a ViewGroup, we can only cleanup this one.
    val parent = this.parent as? ViewGroup
    // Without a parent there is no slot to refill, so the view is only released and callers get
    // null.
    if (parent == null) {
        this.releaseAfterRenderProcessGone(tag, detail)
        return null
    }

    // Prevent reuse from pool if pooled
    WebViewPool.discard(this)

    // Preserve slot identity/position in hierarchy
    val index = parent.indexOfChild(this)
    val lp: ViewGroup.LayoutParams? = this.layoutParams
    val id = this.id
    val vis = this.visibility
    val tagObj = this.tag

    // Remove dead view from hierarchy
    parent.removeView(this)

    // Aggressive cleanup of dead WebView
    runCatching { this.webChromeClient = null }
    runCatching { this.webViewClient = WebViewClient() } // safe default
    runCatching { this.removeAllViews() }
    // After destroy the old view must not be used again; only its saved fields are read from here
    // on.
    runCatching { this.destroy() }

    // Create a fresh WebView
    val context = parent.context
    val newWeb = createReplacementWebView(deadWebView = this, context = context)

    // Restore identity + layout params
    newWeb.id = id
    newWeb.tag = tagObj
    newWeb.layoutParams = lp
    newWeb.visibility = vis

    // Apply your normal configuration (must not capture the dead WebView)
    configure(newWeb)

    // Re-add in same position
    parent.addView(newWeb, index)

    return newWeb
}

/**
 * Applies dark theme support to the WebView, choosing the implementation by Android version.
 */
fun WebView.supportDarkTheme() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        supportDarkThemeAndroidAPI29()
    } else {
        @Suppress("DEPRECATION")
        supportDarkThemeLegacy()
    }
}

/**
 * Enables dark theme for Android 10+ using algorithmic darkening where supported.
 */
fun WebView.supportDarkThemeAndroidAPI29() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        if (context.isDarkThemeEnabled()) {
            val webSettings = settings
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true)
        } else {
            val webSettings = settings
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, false)
        }
    } else {
        // Fallback when algorithmic darkening is not available.
        if (context.isDarkThemeEnabled()) {
            // Only dark mode changes the background; light mode leaves whatever colour was already
            // set.
            setBackgroundColor(Color.BLACK)
        }
    }
}

/**
 * Enables dark theme for Android 9
 */
@Deprecated("Use supportDarkTheme() which handles this internally")
fun WebView.supportDarkThemeLegacy() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        if (context.isDarkThemeEnabled()) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                val webSettings = settings
                WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
            }
        } else {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    } else {
        if (context.isDarkThemeEnabled()) {
            setBackgroundColor(Color.BLACK)
        }
    }

    // Allow remote debugging for debuggable builds
    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}

fun wrapScriptInHtmlDocument(scriptContent: String): String {
    // Scripts that are not the carousel are returned unchanged, without a document wrapper.
    if (!isMastheadCarouselScript(scriptContent)) {
        return scriptContent
    }

    // The template is filled in before trimIndent runs, so script lines with less indentation than
    // the markup shrink the common indent that is stripped.
    return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
            <style>${WebViewUtils.MASTHEAD_CAROUSEL_RESET_CSS}</style>
        </head>
        <body>
            $scriptContent
        </body>
        </html>
    """.trimIndent()
}

/**
 * Configures WebView touch handling so that the parent does not intercept
 * touch events while the user swipes horizontally.
 *
 * @param angleThreshold The maximum angle (in degrees) from horizontal axis that should be
 *                       considered a horizontal swipe. Default is 45 degrees (0-45° or 135-180°).
 * @param invokeGestureDetector Whether [onTouchEvent] is invoked for each touch event.
 * @param onTouchEvent Optional callback for touch events.
 */
@SuppressLint("ClickableViewAccessibility")
fun WebView.setupTouchInterception(
    angleThreshold: Int = 45,
    invokeGestureDetector: Boolean = false,
    onTouchEvent: ((MotionEvent) -> Unit)? = null,

    ) {
    // These are shared by every event of this listener and reset on each ACTION_DOWN.
    var startX = 0f
    var startY = 0f

    setOnTouchListener { view, event ->
        if (view != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - startX
                    val deltaY = event.y - startY

                    if (deltaX != 0f || deltaY != 0f) {
                        // Prevent parent from intercepting touch events when user is scrolling horizontally
                        val angle = Math.abs(Math.toDegrees(Math.atan2(deltaY.toDouble(), deltaX.toDouble())))
                        val isHorizontal = angle <= angleThreshold || angle >= (180 - angleThreshold)
                        // Vertical moves send false, so the parent can intercept again
                        // mid-gesture.
                        view.parent?.requestDisallowInterceptTouchEvent(isHorizontal)
                    }
                }
            }

            // Pass touch to the callback after the interception check
            if (invokeGestureDetector && onTouchEvent != null) {
                onTouchEvent.invoke(event)
            }
        }

        // Return false to let WebView handle normal touch events (scrolling, clicking links, etc.)
        false
    }
}

fun Context.showAuthDialog(
    closeAction: () -> Unit,
    onErrorShowingDialog: () -> Unit,
    okAction: (String, String) -> Unit
) {
    try {
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = AuthDialogBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)
        // The dialog cannot be cancelled, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        binding.titleText.text = dialog.context.getString(R.string.require_username_and_password)
        binding.okButton.setOnClickListener {
            // A failed dismiss is ignored so the callback still runs.
            try { dialog.dismiss() } catch (_: Exception) {}
            // Either string may be empty; nothing is validated here.
            okAction.invoke(binding.usernameInput.text.toString(), binding.passwordInput.text.toString())
        }
        binding.cancelButton.setOnClickListener {
            try { dialog.dismiss() } catch (_: Exception) {}
            closeAction()
        }
        dialog.show()
    } catch (e: Exception) {
        // Any failure while building or showing the dialog ends here, and the caller is told
        // through onErrorShowingDialog.
        MLog.e("WebViewUtils", "showAuthDialog failed during create/show: ${e.message}")
        onErrorShowingDialog.invoke()
    }
}
