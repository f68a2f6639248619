/*
 * Shows a full-screen dialog whose WebView renders either a script taken from a masthead item or
 * the dialog's own html string. onCreate inflates the layout, looks up four required views, and
 * fails with the resource name of the first one that is absent. Once all four are found, it
 * configures the WebView, attaches a client that toggles the progress bar and error message, and
 * loads the content. The activeWebView field is shared by dismiss, the close button and the
 * renderer-gone handler; whichever runs first tears the WebView down and clears the field, so the
 * others skip it.
 */
package com.valnedor.sg.channel8news.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptItem
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.supportDarkTheme

import unnamed.Failures
import unnamed.InteractiveFullBinding
import unnamed.ViewLookup

/**
 * The item is optional; without one, or when its bundle list is empty, the html field is loaded
 * instead.
 */
class InteractiveFullDialog(context: Context, private val item: MastheadScriptItem? = null) :
    Dialog(context, R.style.InteractiveFullDialog) {
    private var binding: InteractiveFullBinding? = null
    private var html: String = ""
    /**
     * WebView that still needs stopping and destroying; null before onCreate finds it and after
     * any teardown path has run.
     */
    private var activeWebView: WebView? = null

    private fun configDialogSize() {
        // Makes the dialog window fill its parent in both directions; window is nullable, so both
        // calls are skipped when there is none.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.color.black_2_alpha_80)
    }

    /**
     * Stops and destroys a WebView still held, then drops the reference so the close handler no
     * longer acts on it once the dialog is gone.
     */
    override fun dismiss() {
        activeWebView?.apply {
            stopLoading()
            // A plain WebViewClient replaces the custom one before destroy, so late callbacks no
            // longer reach the handlers that change the progress bar and error message.
            webViewClient = WebViewClient()
            webChromeClient = null
            destroy()
        }
        activeWebView = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(R.layout.interactive_full_dialog, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.btn_close
        val btnClose = ViewLookup.findChildView(R.id.btn_close, root) as AppCompatImageView?
        if (btnClose != null) {
            // missingId moves forward before each lookup, so a failure reports the first absent
            // view; with the close button and progress bar found but no error text view, it names
            // interactive_error_msg.
            missingId = R.id.interactive_component_progress_bar
            val progressBar =
                ViewLookup.findChildView(R.id.interactive_component_progress_bar, root) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.interactive_error_msg
                val errorMsg = ViewLookup.findChildView(R.id.interactive_error_msg, root) as TextView?
                if (errorMsg != null) {
                    missingId = R.id.interactive_web_view
                    val interactiveWebView = ViewLookup.findChildView(R.id.interactive_web_view, root) as WebView?
                    if (interactiveWebView != null) {
                        // The binding keeps the root, cast to RelativeLayout, and the four found
                        // views for use inside the with block below.
                        val binding = InteractiveFullBinding(
                            root as RelativeLayout, btnClose, progressBar, errorMsg, interactiveWebView
                        )
                        this.binding = binding
                        setContentView(root)
                        configDialogSize()
                        with(binding) {
                            activeWebView = interactiveWebView
                            interactiveWebView.settings.javaScriptEnabled = true
                            interactiveWebView.settings.userAgentString =
                                "8world-mobileapp-Android/3.5.9-235"
                            // Loads bypass the cache, and each finished page also calls
                            // clearCache(true), which removes disk files too.
                            interactiveWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            interactiveWebView.webViewClient =
                                object : SafeWebViewClient("InteractiveFullDialog", { view, detail ->
                                    // Renderer is gone: release the WebView and close the dialog
                                    view.releaseAfterRenderProcessGone("InteractiveFullDialog", detail)
                                    // Cleared before dismiss so that dismiss skips its own stop
                                    // and destroy of the WebView that was just released.
                                    activeWebView = null
                                    dismiss()
                                    true
                                }) {
                                    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                                        super.onPageStarted(view, url, favicon)
                                        // Shown at every page start; hidden again on finish or on
                                        // a main-frame error.
                                        interactiveComponentProgressBar.visibility = View.VISIBLE
                                    }

                                    override fun onReceivedError(
                                        view: android.webkit.WebView?,
                                        request: android.webkit.WebResourceRequest?,
                                        error: android.webkit.WebResourceError?,
                                    ) {
                                        super.onReceivedError(view, request, error)
                                        // Only a failure of the main document, or one with no
                                        // request, swaps the spinner for the error text; failed
                                        // subresources leave the page showing.
                                        if (request == null || request.isForMainFrame) {
                                            interactiveComponentProgressBar.visibility = View.GONE
                                            interactiveErrorMsg.visibility = View.VISIBLE
                                            view?.clearCache(true)
                                        }
                                    }

                                    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        interactiveComponentProgressBar.visibility = View.GONE
                                        view?.clearCache(true)
                                    }

                                    override fun shouldOverrideUrlLoading(
                                        view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?
                                    ): Boolean {
                                        return super.shouldOverrideUrlLoading(view, request)
                                    }
                                }
                            interactiveWebView.webChromeClient = WebChromeClient()
                            interactiveWebView.settings.javaScriptEnabled = true
                            interactiveWebView.settings.userAgentString =
                                "8world-mobileapp-Android/3.5.9-235"
                            if (item != null && item.bundles.isNotEmpty()) {
                                // With two or more bundles the second is used, otherwise the only
                                // one: 3 bundles give index 1, 1 bundle gives index 0.
                                val index = if (item.bundles.size > 1) 1 else 0
                                val bunder = item.bundles[index]
                                val data = bunder.script
                                // A bundle with a null script leads to nothing being loaded.
                                if (data != null) {
                                    val baseUrl = "https://www.8world.com"
                                    val mimeType = "text/html"
                                    val encoding = "UTF-8"

                                    // The script is loaded as HTML against a fixed https base URL,
                                    // so relative references resolve against that site; the
                                    // history URL is null.
                                    interactiveWebView.loadDataWithBaseURL(
                                        baseUrl, data, mimeType, encoding, null
                                    )
                                    interactiveWebView.supportDarkTheme()
                                }
                            } else {
                                if (!html.contains("https://", false)
                                    && !html.contains("http://", false)
                                ) interactiveWebView.loadDataWithBaseURL(
                                    "",
                                    html,
                                    "text/html",
                                    "UTF-8",
                                    ""
                                ) else interactiveWebView.loadUrl(html)
                            }
                            // Same teardown as dismiss, then the field is cleared so the following
                            // dismiss call does not repeat it.
                            btnClose.setOnClickListener {
                                activeWebView?.apply {
                                    stopLoading()
                                    webViewClient = WebViewClient()
                                    webChromeClient = null
                                    destroy()
                                }
                                activeWebView = null
                                dismiss()
                            }
                        }
                        // Returning here is the only way past the Failures.fail call below.
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        Failures.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
