/*
 * Binds one article embed into a WebView inside a recycled list row, choosing the WebView's size,
 * margins and background from the embed's script text. It then loads a direct video URL, a
 * generated YouTube player page, or the script wrapped in a prefix chosen by its source.
 * displayArticleEmbed is the entry point: it stores the item, configures layout, clients and
 * cookies right away, and posts the actual load to the row's view so it runs after those settings.
 * If the WebView's render process dies, handleRenderProcessGone swaps in a new WebView and replays
 * the stored item. Links tapped inside an embed are opened through ACTION_VIEW intents instead of
 * inside the row.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleEmbed
import com.valnedor.sg.channel8news.ui.custom.ArticleEmbedWebView
import com.valnedor.sg.channel8news.ui.custom.CustomWebChromeClient
import com.valnedor.sg.channel8news.ui.custom.EmbeddedVideoUrlPolicy
import com.valnedor.sg.channel8news.ui.main.home.adapter.Destroyable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.convertDpToPx
import com.valnedor.sg.channel8news.utils.extractYTVideoIdIfExisted
import com.valnedor.sg.channel8news.utils.generateCorrelator
import com.valnedor.sg.channel8news.utils.getActivity
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.utils.getYTAdsUrl
import com.valnedor.sg.channel8news.utils.getYTPfPHTML
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isValidURL
import com.valnedor.sg.channel8news.utils.modifyUrlString
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone

import unnamed.ItemArticleEmbedBinding
import unnamed.ViewLookup

class ArticleEmbedVH(view: View) : ArticleVH(view),
    Pausable,
    Resumable,
    Destroyable {
    // Cache the currently-displayed embed so handleRenderProcessGone can re-display it.
    private var currentItem: ArticleEmbed? = null

    internal val binding: ItemArticleEmbedBinding

    // Active web view for this VH (may be replaced after its render process is gone).
    private var activeWebView: WebView

    // Layout height and ratio the web view was inflated with, used for embeds that are not YouTube.
    private val defaultEmbedHeight: Int
    private val defaultEmbedRatio: String?

    init {
        // Look up the layout's required child views; a missing one fails with its id's name
        val rootLayout = view as ConstraintLayout
        // missingId always holds the id of the lookup about to run, so when a lookup returns null
        // the exception names exactly that view.
        var missingId = R.id.progress_bar_loading
        var result: ItemArticleEmbedBinding? = null
        val progressBar = ViewLookup.findChildViewById(R.id.progress_bar_loading, view) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.web_view
            val webView = ViewLookup.findChildViewById(R.id.web_view, view) as ArticleEmbedWebView?
            if (webView != null) {
                result = ItemArticleEmbedBinding(rootLayout, progressBar, webView)
            }
        }
        binding = result ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        activeWebView = binding.webView
        // These are read before any bind edits the params; displayArticleEmbed writes into this
        // same params object for YouTube, so only these saved values can restore a recycled row's
        // original size.
        val initialParams = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        defaultEmbedHeight = initialParams.height
        defaultEmbedRatio = initialParams.dimensionRatio
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_embeded

        fun create(parent: ViewGroup, itemClickListener: OnArticleItemClickListener): ArticleVH {
            return ArticleEmbedVH(parent.inflate(LAYOUT_ID, false))
        }
    }

    /**
     * Installed as the render-process-gone handler of each SafeWebViewClient created in
     * displayArticleEmbed; the progress bar is hidden first so no spinner stays over the dead
     * view.
     */
    private fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        binding.progressBar.visibility = View.GONE
        // Only a non-null replacement becomes activeWebView; with null the old reference is kept
        // and nothing is redisplayed.
        val newWebView = view.replaceAfterRenderProcessGone("ArticleVH", detail)
        if (newWebView != null) {
            activeWebView = newWebView
            // Re-display the current embed in the new WebView
            currentItem?.let {
                // Posted rather than called directly, so the rebind runs after this callback has
                // returned.
                itemView.post {
                    displayArticleEmbed(it)
                }
            }
        }
        // Returning true reports the crash as handled, which keeps the app process alive instead
        // of letting the platform kill it.
        return true
    }

    /**
     * Tears down whichever WebView is current; any failure is logged and swallowed so releasing
     * one row cannot throw to the caller.
     */
    override fun destroy() {
        try {
            activeWebView.apply {
                clearCache(true)
                clearHistory()
                // WebStorage is a process-wide singleton, so this clears web storage for every
                // WebView in the app, not only this row's.
                WebStorage.getInstance().deleteAllData()
                webChromeClient = null
                onPause()
                destroy()
            }
            WebStorage.getInstance().deleteAllData()
        } catch (e: Exception) {
            MLog.e("ArticleEmbedVH", "Error destroying WebView: ${e.message}")
        }
    }

    override fun pause() {
    }

    /**
     * Each call installs new clients that capture this item, so their callbacks always refer to
     * the latest bound embed.
     */
    override fun displayArticleEmbed(item: ArticleEmbed) {
        currentItem = item
        val webView = activeWebView
        binding.run {
            progressBar.visibility = View.GONE

            // YouTube embeds are sized by ratio: "H,16:9.5" with height 0 makes ConstraintLayout
            // derive height from width, e.g. a 320 px wide view becomes 190 px tall.
            if (item.script.contains("youtube.com") || item.script.contains("youtu.be")) {
                (webView.layoutParams as ConstraintLayout.LayoutParams).run {
                    dimensionRatio = "H,16:9.5"
                    height = 0
                    webView.layoutParams = this
                }
            } else {
                (webView.layoutParams as ConstraintLayout.LayoutParams).run {
                    // Other embeds get back the ratio and height captured in init, undoing YouTube
                    // sizing left by an earlier bind of this recycled row.
                    dimensionRatio = defaultEmbedRatio
                    height = defaultEmbedHeight
                    webView.layoutParams = this
                }
            }
            // Scripts mentioning twitter in any case run edge to edge; all others get 16 dp left
            // and right margins, converted to pixels for the current density.
            if (item.script.contains("twitter", ignoreCase = true)) {
                (webView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    setMargins(0, 0, 0, 0)
                }
            } else {
                (webView.layoutParams  as? ViewGroup.MarginLayoutParams)?.run {
                    setMargins(root.context.convertDpToPx(16), 0, root.context.convertDpToPx(16), 0)
                }
            }

            // The custom WebView can choose a colour per script and screen mode; any other WebView
            // falls back to the home background colour for that mode.
            val backgroundColour = (webView as? ArticleEmbedWebView)?.getBackgroundColour(item.script, item.articleItemAttribute.screenMode)
                ?: root.context.getHomeBackgroundColor(item.articleItemAttribute.screenMode)
            webView.setBackgroundColor(backgroundColour)

            webView.webViewClient = object : SafeWebViewClient("ArticleVH", ::handleRenderProcessGone) {

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar is never shown for mewatch.sg embeds; for every other embed
                    // it stays visible until page finish, an error or an intercepted link hides
                    // it.
                    if (!item.script.contains("mewatch.sg/embed")) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    binding.progressBar.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    (request?.url?.toString())?.let { url ->
                        if (EmbeddedVideoUrlPolicy.isTopLevelVibesVideoUrl(url)) {
                            // Returning false lets the WebView load this video URL itself instead
                            // of handing it out.
                            return false
                        }
                        try {
                            // getPackageInfo throws when the package is not installed, which sends
                            // control to the catch block; an installed and enabled package gets
                            // the URL rewritten by modifyUrlString before it is opened.
                            if (binding.root.context.packageManager.getPackageInfo(
                                    "com.facebook.katana",
                                    0
                                ).applicationInfo?.enabled == true
                            ) {
                                val uri: Uri =
                                    Uri.parse(binding.root.context.modifyUrlString(url))
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                webView.context.startActivity(intent)
                            } else {
                                // Installed but disabled package: the raw URL is opened only if it
                                // is non-blank and passes isValidURL.
                                if (url.isNotBlank() && itemView.context.isValidURL(url)) {
                                    val uri: Uri = Uri.parse(url)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    webView.context.startActivity(intent)
                                }
                            }
                        } catch (e: Exception) {
                            // Same fallback when the package lookup or the first startActivity
                            // throws.
                            if (url.isNotBlank() && itemView.context.isValidURL(url)) {
                                val uri: Uri = Uri.parse(url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                webView.context.startActivity(intent)
                            }
                        }
                    }
                    // Returning true prevents the default behaviour,
                    // i.e. opening the url in this webview, which would replace the original content, eg fb post,
                    // with the link - the link is viewed in an external page instead

                    view?.stopLoading()

                    // Reached for every navigation that is not a top-level video URL, including a
                    // null request, so the embed always keeps its original content.
                    binding.progressBar.visibility = View.GONE
                    return true
                }

            }

            // The JavaScript bridge is added only for scripts mentioning tickaroo, under the name
            // "tik4Android".
            if (item.script.contains("tickaroo")) {
                webView.addJavascriptInterface(WebAppInterface(), "tik4Android")
            }

            webView.webChromeClient =
                CustomWebChromeClient(root.context, binding.root.context.getActivity())

            // mewatch.sg embeds have session cookies cleared; every other embed lets this WebView
            // accept third-party cookies.
            if (item.script.contains("mewatch.sg/embed")){
                CookieManager.getInstance().removeSessionCookies { }
            } else {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            }


            // Posted so it runs after the layout, client and cookie changes above; loadEmbedInto
            // reads activeWebView when it runs, so a WebView swapped in meanwhile is the one
            // loaded.
            itemView.post {
                loadEmbedInto(item, this@ArticleEmbedVH)
            }
        }
    }

    private fun loadEmbedInto(embed: ArticleEmbed, vh: ArticleEmbedVH) {
        // Checked first: a script that resolves to a top-level video URL is loaded directly by URL
        // and no other branch runs.
        EmbeddedVideoUrlPolicy.resolveTopLevelVibesVideoUrl(embed.script)?.let { url ->
            vh.activeWebView.loadUrl(url)
            return
        }
        if (embed.script.contains("youtube.com") || embed.script.contains("youtu.be")) {
            // ytEmbedMeta is prepended before extracting the id; if no id is found, nothing is
            // loaded and the WebView keeps whatever it showed.
            val ytId =
                (vh.ytEmbedMeta + embed.script).extractYTVideoIdIfExisted()
            ytId?.let {
                val ytUrl =
                    embed.article.absoluteUrl.toString()
                // The ad tag URL combines the article's absolute URL with a fresh correlator on
                // every load.
                val ytAdTagURL = getYTAdsUrl(ytUrl, generateCorrelator())

                val html = getYTPfPHTML(ytId, ytAdTagURL)

                vh.activeWebView.loadDataWithBaseURL(
                    "https://www.newsportal.example",
                    html,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        } else {
            // The prefix is chosen by script content, facebook first, then mewatch.sg, otherwise
            // the generic embedMeta.
            val completeHtml = if (embed.script.contains(".facebook.")) {
                vh.fbEmbedMeta + embed.script
            } else if (embed.script.contains("mewatch.sg/embed")) {
                vh.meWatchEmbedMeta + embed.script
            } else {
                vh.embedMeta + embed.script
            }
            // The embed's own base URL is used when present, otherwise the fixed site URL.
            vh.activeWebView.loadDataWithBaseURL(embed.baseUrl ?: "https://www.newsportal.example", completeHtml, "text/html", "UTF-8", null)
        }
    }

    override fun resume() {
    }

    /**
     * Reloads whichever WebView is current, which after a render crash is the replacement.
     */
    fun reload() {
        activeWebView.reload()
    }
}
