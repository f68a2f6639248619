/*
 * Shows a block of HTML text from an AboutTextData in a list row whose root view is itself the
 * WebView. displayAboutTextData adds fixed viewport and style rules to the body and loads it into
 * the active WebView. Link taps are sent to an external browser rather than loaded in place. If
 * the render process dies, handleRenderProcessGone installs a configured replacement WebView and
 * loads the last item into it again.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.AboutTextData
import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.cid
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isValidURL
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import unnamed.ItemAboutTextDataBinding

class AboutTextDataVH(view: View) :
    ArticleVH(view) {

    private val binding: ItemAboutTextDataBinding

    /**
     * Currently active WebView; replaced after a render-process crash
     * (see [handleRenderProcessGone]) so subsequent loads use the new one.
     */
    private var activeWebView: WebView

    /**
     * Last bound item, kept so it can be loaded again into a replacement WebView.
     */
    private var currentItem: AboutTextData? = null

    companion object {

        val LAYOUT_ID = R.layout.item_about_text_data

        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH =
            AboutTextDataVH(parent.inflate(LAYOUT_ID, false))

        /**
         * Viewport and style rules prepended to the article body HTML before it is
         * passed to [WebView.loadDataWithBaseURL], so the content fits the screen width.
         */
        private const val RESPONSIVE_ARTICLE_HTML_HEAD =
            """
            <meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no">
            <style>
                html, body { margin: 0 !important; padding: 0 !important; width: 100% !important; max-width: 100% !important; overflow-x: hidden !important; }
                *, *::before, *::after { box-sizing: border-box !important; max-width: 100% !important; }
                img, video { max-width: 100% !important; height: auto !important; }
                iframe, table { max-width: 100% !important; }
            </style>
        """
    }

    init {
        // The inflated layout root must be an ArticleEmbedWebView, or this cast throws.
        val webView = view as ArticleEmbedWebView
        binding = ItemAboutTextDataBinding(webView, webView)
        activeWebView = webView
        // The same setup runs for any replacement WebView, passed as a callback in
        // handleRenderProcessGone.
        configureWebView(webView)
    }

    private fun configureWebView(webView: WebView) {
        val settings = webView.settings
        //noinspection SetJavaScriptEnabled
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = false
        settings.useWideViewPort = false
        // A fixed 100 percent text zoom stops the system font scale from resizing the HTML.
        settings.textZoom = 100

        webView.webViewClient = object : SafeWebViewClient(
            "ArticleVH",
            ::handleRenderProcessGone
        ) {
            // Any non-null URL gets cid appended and is opened externally, and true blocks the
            // WebView from loading it; a null URL returns false.
            private fun handleUrl(url: String?): Boolean {
                url?.let {
                    val cidUrl = url + cid

                    openDefaultBrowser(cidUrl)
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?) =
                handleUrl(request?.url?.toString())
        }
    }

    /**
     * Always reports the crash as handled. If no replacement is produced, activeWebView stays the
     * crashed view and nothing is reloaded.
     */
    private fun handleRenderProcessGone(
        crashedWebView: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        val newWebView =
            crashedWebView.replaceAfterRenderProcessGone(
                "ArticleVH",
                detail,
                ::configureWebView
            )
        if (newWebView != null) {
            activeWebView = newWebView
            // Reloads the current item after the swap, posted to run on the next pass of the UI
            // queue.
            currentItem?.let { item -> itemView.post { displayAboutTextData(item) } }
        }
        return true
    }

    private fun openDefaultBrowser(url: String) {
        try {
            var canOpen = true
            // A blank URL skips validation and is still sent to ACTION_VIEW.
            if (url.isNotBlank()) {
                canOpen = binding.root.context.isValidURL(url)
            }
            if (canOpen) {
                val ai = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                binding.root.context.startActivity(ai)
            }
        } catch (ie: Exception) {
            // A failed validation or startActivity is only logged, so a bad link never crashes the
            // row.
            MLog.e(ie.message + ", IntentException")
        }
    }

    override fun displayAboutTextData(item: AboutTextData) {
        currentItem = item
        // activeWebView is read when the posted block runs, so a replacement made in between gets
        // the content.
        itemView.post {
            val htmlContent = RESPONSIVE_ARTICLE_HTML_HEAD + item.body
            activeWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        }
    }
}
