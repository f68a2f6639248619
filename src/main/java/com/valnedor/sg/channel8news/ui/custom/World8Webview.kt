/*
 * Hosts a WebView inside a layout that also has a toolbar, a progress loader and a bottom
 * navigation bar. Construction starts in light mode with the layout's WebView as the active one
 * and configures it. Callers then call loadUrl with an activity, which attaches a chrome client,
 * loads the URL with cid appended, applies the screen mode and sets up the share button. Status
 * callbacks from the web view client show or hide the loader. After a renderer crash, a new
 * WebView replaces the active one and the last URL is reloaded there.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.utils.CustomGenericWebViewClient
import com.valnedor.sg.channel8news.utils.WebViewClientStatus
import com.valnedor.sg.channel8news.utils.cid
import com.valnedor.sg.channel8news.utils.enableDefaultSetting
import com.valnedor.sg.channel8news.utils.getGreyedWidgetColor
import com.valnedor.sg.channel8news.utils.getMainBackgroundColorMatchingToolbarColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.showToastMessage
import java.lang.ref.WeakReference
import unnamed.GenericWebViewBinding

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * inflated from XML.
 */
class World8Webview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: GenericWebViewBinding
    /**
     * Holds the URL with cid appended, or null until a non-null URL is loaded; only read to reload
     * after a renderer crash.
     */
    private var currentUrl: String? = null
    private lateinit var screenMode: String
    /**
     * Starts as binding.webView and is swapped in handleRenderProcessGone; the click handlers read
     * it at click time, so they follow the swap.
     */
    private lateinit var activeWebView: WebView
    /**
     * Weak, so this view does not keep the activity alive; it is empty during construction, so the
     * first configureWebView attaches no chrome client.
     */
    private lateinit var chromeClientActivity: WeakReference<Activity?>
    private fun bindViews() {
        val view: View = View.inflate(context, R.layout.generic_web_view, this)
        binding = GenericWebViewBinding.bind(view)
        screenMode = "light"
        activeWebView = binding.webView
        // Must be set before initUI, because configureWebView reads it.
        chromeClientActivity = WeakReference<Activity?>(null)
        initUI()
    }

    private fun configShareButton(url: String?) {
        // Hidden for a null or empty url; a listener is only added for a non-null url.
        binding.toolbar.airship.visibility = if (!url.isNullOrEmpty()) View.VISIBLE else View.GONE
        url?.let { link ->
            binding.toolbar.airship.setOnClickListener {
                // The lambda reads the screenMode property when clicked, so a later setScreenMode
                // is used.
                context.shareContent(link, screenMode)
            }
        }

    }
    private fun configureWebView(webView: WebView) {
        webView.webViewClient = createWebViewClient()
        // Replacement WebViews also get the chrome client here, as long as the activity is still
        // reachable.
        chromeClientActivity.get()?.let { activity ->
            webView.webChromeClient = CustomWebChromeClient(context, activity)
        }
        webView.enableDefaultSetting()
    }

    private fun createWebViewClient(): CustomGenericWebViewClient =
        CustomGenericWebViewClient(
            context,
            action = ::handleWebViewClientStatus,
            onRenderProcessGone = ::handleRenderProcessGone
        )

    private fun displayBottomView(@ScreenMode screenMode: String) {
        val viewToUpdate = binding
        viewToUpdate.clBottomLayout.setBackgroundResource(
            if (screenMode == "light") R.drawable.bg_white_bottom_stroke_white_6
            else R.drawable.bg_black_1_bottom_stroke_grey
        )
        // The bottom arrows use the greyed colour, while the toolbar icons use the normal widget
        // colour.
        val colorId = context.getGreyedWidgetColor(screenMode)
        viewToUpdate.btPrevious.setTint(colorId)
        viewToUpdate.btNext.setTint(colorId)
    }

    private fun displayToolbar(@ScreenMode screenMode: String) {
        val viewToUpdate = binding.toolbar
        viewToUpdate.root.setBackgroundResource(
            if (screenMode == "light") R.drawable.bg_white_bottom_stroke_white_6
            else R.drawable.bg_black_1_bottom_stroke_grey
        )
        val colorId = context.getWidgetColor(screenMode)
        viewToUpdate.apply {
            icHome.setTextColor(colorId)
            controls.setTint(colorId)
            icSearch.setTint(colorId)
            airship.setTint(colorId)
        }
    }

    // Swaps in a fresh WebView after the renderer process died and reloads the last URL.
    private fun handleRenderProcessGone(oldView: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        hideLoader()
        // If no replacement view is returned, activeWebView stays the same and nothing is
        // reloaded.
        oldView.replaceAfterRenderProcessGone(this::class.java.simpleName, detail) {
            configureWebView(it)
        }?.let { newView ->
            activeWebView = newView
            currentUrl?.let {
                newView.loadUrl(it)
            }
        }
        // Returns true even when no replacement was made.
        return true
    }

    private fun handleWebViewClientStatus(status: WebViewClientStatus) {
        when (status) {
            WebViewClientStatus.ON_PAGE_STARTED -> showLoader()
            WebViewClientStatus.ON_PAGE_FINISHED -> hideLoader()
            WebViewClientStatus.ON_RECEIVED_ERROR -> hideLoader()
            WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_SUCCESS -> showLoader()
            WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_CLOSE -> {
                hideLoader()
                // Runs whatever icHome listener is current: the default toast, or the action
                // passed to closeWebview.
                binding.toolbar.icHome.callOnClick()
            }
            else -> Unit
        }
    }

    private fun hideLoader() {
        binding.progressLoader.visibility = View.GONE
    }

    private fun initUI() {
        configureWebView(activeWebView)
        val viewToUpdate = binding
        viewToUpdate.toolbar.icHome.setOnClickListener {
            context.showToastMessage("click on back")
        }

        viewToUpdate.toolbar.controls.setOnClickListener {
            activeWebView.reload()
        }
        viewToUpdate.btNext.setOnClickListener {
            activeWebView.goForward()
        }
        viewToUpdate.btPrevious.setOnClickListener {
            activeWebView.goBack()
        }
        // Called with its default of false, so the bottom navigation starts hidden.
        showBottomView()
    }
    private fun showBottomView(showBottomView:Boolean=false) {
        binding.clBottomLayout.isVisible = showBottomView
    }

    private fun showLoader() {
        binding.progressLoader.visibility = View.VISIBLE
    }

    /**
     * Replaces the default toast listener; closing an HTTP auth request also triggers this action.
     */
    fun closeWebview(action: () -> Unit) {
        binding.toolbar.icHome.setOnClickListener {
            action.invoke()
        }
    }

    fun loadUrl(url: String?, screenMode: String, activity: Activity?) {
        // Replaced on every call; configureWebView reuses it for any replacement WebView.
        chromeClientActivity = WeakReference(activity)
        activity?.let {
            activeWebView.webChromeClient = CustomWebChromeClient(context, it)
        }
        loadUrl(url)
        // The screen mode is applied after the load starts.
        setScreenMode(screenMode)
        configShareButton(url)
    }

    fun release() {
        activeWebView.apply {
            // The plain client detaches this view's callbacks before destroy; after this call,
            // webview() returns a destroyed view.
            webViewClient = WebViewClient()
            webChromeClient = null
            destroy()
        }
        chromeClientActivity.clear()
    }

    fun setScreenMode(@ScreenMode screenMode: String) {
        this.screenMode = screenMode
        binding.root.setBackgroundColor(context.getMainBackgroundColorMatchingToolbarColor(screenMode))
        displayBottomView(screenMode)
        displayToolbar(screenMode)
    }

    /**
     * After a renderer crash, this can differ from binding.webView.
     */
    fun webview(): WebView = activeWebView

    /**
     * Runs after the currentUrl initializer, so bindViews sees it as null.
     */
    init {
        bindViews()
    }

    private fun loadUrl(url: String?) {
        url?.let {
            // The cid is concatenated directly to the URL, without any separator being added.
            val fullUrl = "$it$cid"
            currentUrl = fullUrl
            activeWebView.loadUrl(fullUrl)
        }
       // The share button gets the URL without cid.
       configShareButton(url)
    }
}
