/*
 * Lists the results of GenericWebViewUrlPolicy.resolve: ignore, stay in the WebView, or hand off
 * as a Facebook link, intent URL or external URL.
 */
package com.valnedor.sg.channel8news.ui.main.webview

sealed class GenericWebViewUrlDecision {
    data object Ignore : GenericWebViewUrlDecision()

    data object AllowWebView : GenericWebViewUrlDecision()

    data class OpenFacebook(
        val deepLinkUrl: String,
        val webFallbackUrl: String?
    ) : GenericWebViewUrlDecision()

    data class OpenIntentScheme(val url: String) : GenericWebViewUrlDecision()

    data class OpenExternal(val url: String) : GenericWebViewUrlDecision()
}
