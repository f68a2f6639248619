/*
 * Shows a masthead whose first bundle carries a script snippet, rendered in a WebView inside a
 * landing list holder. displayMastHeadScriptItem sets up the current WebView, loads the wrapped
 * script and shows or hides a secondary holder view. Link taps inside the page go through
 * CustomWebViewClient, either to the listener or to another app. If the renderer process dies,
 * handleRenderProcessGone swaps in a replacement WebView and rebinds the last item, so currentItem
 * and activeWebView must stay in step.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.MastBundle
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity
import com.valnedor.sg.channel8news.ui.custom.CustomWebChromeClient
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.getActivity
import com.valnedor.sg.channel8news.utils.enableDefaultSetting
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.setupTouchInterception
import com.valnedor.sg.channel8news.utils.supportDarkTheme
import com.valnedor.sg.channel8news.utils.wrapScriptInHtmlDocument

import unnamed.MastheadScriptBinding

class MastheadScriptVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    internal val binding = MastheadScriptBinding.bind(itemView)
    /**
     * Last item bound, kept so it can be replayed onto a replacement WebView after a renderer
     * crash; it is stored even when the item has no bundles.
     */
    private var currentItem: MastheadScriptItem? = null
    /**
     * Starts as the layout's WebView and is changed only by handleRenderProcessGone; every bind
     * reads it, so later binds draw into the replacement.
     */
    private var activeWebView: WebView = binding.wvBanner

    /**
     * First bundle of the bound item, read by the row click and by the tap detector.
     */
    internal var masthead: MastBundle? = null
    /**
     * Built on the first touch routed from a YouTube embed, then reused across binds.
     */
    private val gestureDetector: GestureDetector by lazy { createGestureDetector() }

    init {
        itemView.setOnClickListener {
            masthead?.let { onItemClickListener.onItemClick(it) }
        }
    }

    private fun createGestureDetector(): GestureDetector {
        return GestureDetector(binding.root.context, object : GestureDetector.SimpleOnGestureListener() {
            // Claims a confirmed single tap only when the stored script is a YouTube embed,
            // opening the video screen with the raw script; for other scripts, or with no script,
            // it returns false so the tap is not consumed.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return masthead?.script?.let { script ->
                    if (isYouTubeEmbed(script)) {
                        EmbedVideoActivity.start(binding.root.context, script, "https://www.newsportal.example", null)
                        true
                    } else false
                } ?: false
            }
        })
    }

    internal fun handleRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // Replacement is left to the extension; a null result means no new view, and the old one
        // stays active.
        val newWebView = view.replaceAfterRenderProcessGone(
            tag = "LandingViewHolder",
            detail = detail
        )
        if (newWebView != null) {
            activeWebView = newWebView

            // Re-bind current item to the fresh WebView
            currentItem?.let {
                // Rebinding is posted so it runs on a later main-thread pass after this callback
                // returns, and it reapplies clients, content and touch handling to the new view.
                itemView.post { displayMastHeadScriptItem(it) }
            }
        }
        // Reports the crash as handled even when no replacement was produced.
        return true
    }

    /**
     * Plain substring test anywhere in the script, so an iframe whose src contains youtu.be/abc
     * matches.
     */
    internal fun isYouTubeEmbed(script: String): Boolean =
        script.contains("youtube.com") || script.contains("youtu.be")

    override fun displayMastHeadScriptItem(item: MastheadScriptItem) {
        currentItem = item
        // With no bundles, nothing is rendered and masthead keeps its previous value.
        val masthead = item.bundles.firstOrNull() ?: return
        this.masthead = masthead
        val holder = binding.holder
        val webView = activeWebView

        // Settings and clients are applied again on every bind, because the view may be recycled
        // or freshly replaced.
        webView.apply {
            enableDefaultSetting()
            webViewClient = CustomWebViewClient()
            webChromeClient = CustomWebChromeClient(binding.root.context, binding.root.context.getActivity())
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Two bundles where the second has a script show the holder; a single bundle, or a second
        // bundle with a null script, hides it. The holder click reports the whole item, not a
        // bundle.
        if (item.bundles.size > 1 && item.bundles[1].script != null) {
            holder.setVisibility(true)
            holder.setOnClickListener { onItemClickListener.onItemClick(item) }
        } else {
            holder.setVisibility(false)
        }

        masthead.script?.let { script ->
            val htmlContent = wrapScriptInHtmlDocument(script)
            // The script is loaded as a full HTML document with a fixed https base URL, so
            // relative references in it resolve against that origin.
            webView.loadDataWithBaseURL("https://www.newsportal.example", htmlContent, "text/html", "UTF-8", null)

            // YouTube embeds: taps are routed to the gesture detector to open the video screen
            if (isYouTubeEmbed(script)) {
                webView.setupTouchInterception(
                    invokeGestureDetector = true,
                    onTouchEvent = { event ->
                        gestureDetector.onTouchEvent(event)
                    }
                )
            }
        }
        webView.supportDarkTheme()
    }

    inner class CustomWebViewClient : SafeWebViewClient(
        rendererGoneTag = "LandingViewHolder",
        onRenderProcessGone = ::handleRenderProcessGone
    ) {
        /**
         * Always returns true, so the WebView never navigates by itself: http and https links go
         * to the listener, other URLs that URLUtil.isValidUrl accepts (such as file: or content:)
         * go to an ACTION_VIEW intent, and anything else is dropped.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.url?.let { uri ->
                val url = uri.toString()
                when {
                    URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) -> {
                        onItemClickListener.onWebViewUriClick(url)
                    }
                    URLUtil.isValidUrl(url) -> {
                        try {
                            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            // No app handles this scheme; the link is dropped.
                        }
                    }
                }
            }
            return true
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_script_masthead

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return MastheadScriptVH(view, itemClickListener)
        }
    }
}
