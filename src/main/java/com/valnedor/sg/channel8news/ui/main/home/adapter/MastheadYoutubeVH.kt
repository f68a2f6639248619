/*
 * Binds a masthead item into a WebView. The first bundle's script decides what is loaded: a
 * top-level Vibes video URL directly, a YouTube embed page built from the video ID, or else the
 * script itself as HTML. Each bind installs a new WebView client, a chrome client and a touch
 * listener. The WebView client shows the progress bar while a page loads and sends ordinary web
 * links to an outside app. A single confirmed tap opens the embed video screen with the last bound
 * script. If the render process dies, the WebView is swapped for a new one and the same item is
 * bound again.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Intent
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.databinding.ItemYoutubeEmbedMastheadBinding
import com.valnedor.sg.channel8news.ui.article.EmbedVideoActivity
import com.valnedor.sg.channel8news.ui.custom.CustomWebChromeClient
import com.valnedor.sg.channel8news.ui.custom.EmbeddedVideoUrlPolicy
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.extractBaseUrl
import com.valnedor.sg.channel8news.utils.getActivity
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadContentFitScreenSize
import com.valnedor.sg.channel8news.utils.replaceAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.getYTAdsUrl
import com.valnedor.sg.channel8news.utils.getYTPfPHTML
import com.valnedor.sg.channel8news.utils.extractYTVideoIdIfExisted
import com.valnedor.sg.channel8news.utils.generateCorrelator

class MastheadYoutubeVH(view: View, onItemClickListener: LandingVH.OnLandingItemClickListener) :
    LandingVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_youtube_embed_masthead

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH =
            MastheadYoutubeVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
    }

    private val binding = ItemYoutubeEmbedMastheadBinding.bind(view)

    /**
     * Starts as the layout's WebView but is replaced after a render-process crash, so all loading
     * goes through this field rather than binding.webView.
     */
    private var activeWebView: WebView = binding.webView
    /**
     * Kept so that a replacement WebView can be bound again with the same item.
     */
    private var currentItem: MastheadYoutube? = null
    /**
     * Read at tap time by the gesture detector; it is null when the item has no bundles, and then
     * taps do nothing.
     */
    private var currentScript: String? = null

    override fun displayMastHeadYoutube(item: MastheadYoutube) {
        currentItem = item
        // Only the first bundle is shown; an empty list leaves the WebView untouched.
        val firstBundle = item.bundles.firstOrNull()
        currentScript = firstBundle?.script
        val webView = activeWebView
        val script = firstBundle?.script
        if (script != null && (script.contains("youtube.com") || script.contains("youtu.be"))) {
            // For YouTube scripts the height follows the width: with height 0 and ratio H,16:9.5,
            // a view 1080 px wide becomes 1080 × 9.5 / 16 ≈ 641 px tall.
            val layoutParams = webView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,16:9.5"
            layoutParams.height = 0
            webView.layoutParams = layoutParams
        }

        script?.let {
            val baseUrl = it.extractBaseUrl()
            webView.webViewClient =
                object : SafeWebViewClient("LandingViewHolder", ::handleRenderProcessGone) {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        binding.progressBarLoading.isVisible = false
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        binding.progressBarLoading.isVisible = true
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A null request leaves the loading to the WebView.
                        val url = request?.url ?: return false

                        // Vibes video URLs are kept inside the WebView.
                        if (EmbeddedVideoUrlPolicy.isTopLevelVibesVideoUrl(url.toString())) {
                            return false
                        }

                        // Other http or https links open in an outside app when one can handle
                        // them; if none resolves, or the scheme is something else, false lets the
                        // WebView load it.
                        if (url.scheme.equals("http", ignoreCase = true) ||
                            url.scheme.equals("https", ignoreCase = true)
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            return if (intent.resolveActivity(webView.context.packageManager) != null) {
                                webView.context.startActivity(intent)
                                true
                            } else {
                                false
                            }
                        }
                        return false
                    }
                }
            webView.webChromeClient =
                CustomWebChromeClient(
                    binding.root.context,
                    binding.root.context.getActivity()
                )

            //When it's a top-level Vibes video URL, load it directly in the WebView.
            val topLevelVibesVideoUrl = EmbeddedVideoUrlPolicy.resolveTopLevelVibesVideoUrl(it)
            if (topLevelVibesVideoUrl != null) {
                webView.loadUrl(topLevelVibesVideoUrl)
            } else if (it.contains("youtube.com") || it.contains("youtu.be")) {
                // If no video ID is found in the script, this branch loads nothing.
                val videoId = it.extractYTVideoIdIfExisted()
                videoId?.let { id ->
                    val adsUrl = getYTAdsUrl("https://www.newsportal.example", generateCorrelator())
                    // The page is built from the video ID and an ads URL with a new correlator on
                    // every bind, then loaded against the fixed site base URL.
                    val html = getYTPfPHTML(id, adsUrl)
                    webView.loadContentFitScreenSize("https://www.newsportal.example", html, true)
                }
            } else {
                // Any other script is treated as HTML and loaded with the base URL taken from the
                // script itself.
                webView.loadContentFitScreenSize(baseUrl, it, true)
            }
            webView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)

                // Returning false after feeding the detector leaves the touch unconsumed, so the
                // WebView still handles it itself.
                false
            }
        }
    }

    /**
     * Lazy, so the detector is built on the first touch rather than when the view holder is
     * created.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(binding.root.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                currentScript?.let {
                    EmbedVideoActivity.start(binding.root.context, it, "https://www.newsportal.example", null)
                }
                return false
            }
        })
    }

    private fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Even when no replacement WebView comes back, true is still returned, so the caller
        // treats the crash as handled.
        val newWebView = view.replaceAfterRenderProcessGone("LandingViewHolder", detail) ?: return true
        activeWebView = newWebView
        // The new bind is posted so it runs after this callback returns, and it gives the new
        // WebView fresh clients and content.
        currentItem?.let { itemView.post { displayMastHeadYoutube(it) } }
        return true
    }
}
