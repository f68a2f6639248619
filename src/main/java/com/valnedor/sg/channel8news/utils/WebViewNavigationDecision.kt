/*
 * Describes how a WebView URL should be handled, from continuing or dropping it to opening it
 * elsewhere or reloading it in place.
 */
package com.valnedor.sg.channel8news.utils

/**
 * 来自 WebView 的 URL 跳转由该封装类统一关照，具体业务由调用方去执行自己的业务
 */
sealed class WebViewNavigationDecision {
    data object AllowWebView : WebViewNavigationDecision()
    data object Ignore : WebViewNavigationDecision()
    data class OpenMailTo(val url: String) : WebViewNavigationDecision()
    data class OpenIntentScheme(val url: String) : WebViewNavigationDecision()
    data class OpenExternal(val url: String) : WebViewNavigationDecision()
    data class LoadInCurrentWebView(val url: String) : WebViewNavigationDecision()
}
