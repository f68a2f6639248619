/*
 * Shows an HTML fragment inside an ArticleEmbedWebView that loadWidget places in the inflated
 * layout's frame. The fragment is wrapped in a page that scales images down and is loaded against
 * a fixed base URL. Tapped links open in an external ACTION_VIEW activity. pauseWebview and
 * resumeWebview pass lifecycle calls to the WebView and toggle a flag, and loadWidget loads
 * content only while that flag is true.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnedor.sg.channel8news.R

class EmbeddedTextContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Starts true, so a loadWidget call before any pause loads at once; only changes when webView
     * is non-null.
     */
    private var isVisibletoUser: Boolean = true

    var webView: ArticleEmbedWebView? = null
    init {
        View.inflate(context, R.layout.custom_text_content_view, this)
        this.webView = ArticleEmbedWebView(context)
    }

    private fun getHtmlData(bodyHTML: String): String {
        // With max-width 100% and auto width and height, an image wider than the view shrinks to
        // fit and keeps its aspect ratio.
        return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>$bodyHTML</body></html>"
    }

    fun getContent(): FrameLayout {
        return findViewById<FrameLayout>(R.id.frame_layout)
    }

    /**
     * Null data does nothing: no client is set and no view is added.
     */
    fun loadWidget(data: String?, chromeClient: CustomWebChromeClient) {
        if (data != null) {
            webView?.apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Open every link outside the embedded view
                        try {
                            this@EmbeddedTextContentView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // No installed app handles this link; stay on the article.
                        }
                        // Returning true marks the URL as handled, so the embedded view stays on
                        // the article even when no activity was found.
                        return true
                    }

                }

                webChromeClient = chromeClient

            }

            getContent().addView(webView)

            // While paused, the WebView is attached but stays empty, and resumeWebview does not
            // load the skipped data.
            if (isVisibletoUser){
                webView?.loadDataWithBaseURL(
                    "https://www.8world.com",
                    getHtmlData(data),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    fun pauseWebview(){
        if(this.webView != null){
            this.webView?.onPause()
            isVisibletoUser = false
        }
    }
    fun resumeWebview(){
        if(this.webView != null){
            this.webView?.onResume()
            isVisibletoUser = true
        }
    }
}
