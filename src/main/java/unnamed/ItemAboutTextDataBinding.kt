package unnamed

import android.webkit.WebView

/** item_about_text_data: its root is the embed web view, held as both root and webView. */
class ItemAboutTextDataBinding(
    val root: WebView,
    val webView: WebView
)
