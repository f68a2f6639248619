// Stand-in for the recommendations SDK's core (tv.melsadex.sdk, not served): the Explore More web widget.
package tv.melsadex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/** Receives the organic clicks of the Explore More widget. */
interface ExploreMoreDelegate {
    fun onOrganicClick(url: String)
}

/** Where the Explore More widget is loaded from. */
class ExploreMoreConfig(widgetId: String, val url: String)

/** Full-screen web widget: it loads the configured page and reports the links tapped in it. */
@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class ExploreMoreWidget(context: Context, config: ExploreMoreConfig, onClick: (String) -> Unit) : FrameLayout(context) {
    init {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onClick(request.url.toString())
                return true
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.loadUrl(config.url)
    }
}
