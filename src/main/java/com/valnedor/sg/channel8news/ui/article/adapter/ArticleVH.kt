package com.valnedor.sg.channel8news.ui.article.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.regex.Pattern

/**
 * Returns the https origin of the host in the first iframe, matched within one line. Failing that,
 * it returns the Facebook origin when the script mentions it, and otherwise null.
 */
internal fun extractBaseUrl(script: String): String? {
    val matcher = Pattern.compile("<iframe(.*)</iframe>").matcher(script)
    val iframeText =if (matcher.find())  matcher.group() else null
    return if (iframeText != null) {
        val removeProtocol = iframeText.substringAfter("https://", "http://")
        "https://" + removeProtocol.substringBefore("/")
    } else if (script.contains("www.facebook.com")) {
        "https://www.facebook.com"
    } else null
}

private fun openDefaultBrowser(context: Context, url: String?) {
    if (!url.isNullOrEmpty()) {
        // Selector intent, so the URL opens in the browser app rather than in any app that matches
        // it.
        val browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
    }
}
