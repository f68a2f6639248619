/*
 * Maps a WebViewNavigationDecision to an action on an optional WebView and reports whether the
 * navigation was consumed. Outbound branches stop the current load and run the caller's callback
 * before launching elsewhere; intent-scheme URLs are parsed, limited to browsable handlers, and
 * fall back to a carried URL when nothing resolves.
 */
package com.valnedor.sg.channel8news.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView

/**
 * URL 跳转拦截器，例如跳转外部浏览器等
 */
fun WebView?.handleWebViewNavigationDecision(
    context: Context,
    decision: WebViewNavigationDecision,
    onExternalNavigation: () -> Unit = {},
    onIgnoredNavigation: () -> Unit = {}
): Boolean {
    // Only AllowWebView yields false; every other branch returns true.
    return when (decision) {
        WebViewNavigationDecision.AllowWebView -> {
            false
        }

        is WebViewNavigationDecision.LoadInCurrentWebView -> {
            this?.loadUrl(decision.url)
            true
        }

        is WebViewNavigationDecision.OpenExternal -> {
            this?.stopLoading()
            onExternalNavigation()
            context.openUrl(decision.url)
            true
        }

        is WebViewNavigationDecision.OpenMailTo -> {
            this?.stopLoading()
            onExternalNavigation()
            context.openUrl(decision.url)
            true
        }

        is WebViewNavigationDecision.OpenIntentScheme -> {
            this?.stopLoading()
            onExternalNavigation()
            // The WebView is passed so that a fallback URL can load inside it.
            context.openIntentSchemeUrl(this, decision.url)
            true
        }

        WebViewNavigationDecision.Ignore -> {
            this?.stopLoading()
            onIgnoredNavigation()
            true
        }
    }
}

private fun Context.openIntentSchemeUrl(
    webView: WebView?,
    url: String
) {
    try {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector leaves resolution to intent filters rather than to a
        // class named in the URL.
        intent.component = null
        intent.selector = null
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            if (this !is Activity) {
                // Starting an activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            return
        }

        val fallbackUrl = intent.getStringExtra(BROWSER_FALLBACK_URL)
        if (!fallbackUrl.isNullOrEmpty()) {
            // loadUrl returns Unit, so openUrl runs only when there is no WebView.
            webView?.loadUrl(fallbackUrl) ?: openUrl(fallbackUrl)
        }
    } catch (e: Exception) {
        MLog.w("WebViewNavigationHandler", "Unable to resolve intent URL: ${e.message}")
    }
}

private const val BROWSER_FALLBACK_URL = "browser_fallback_url"
