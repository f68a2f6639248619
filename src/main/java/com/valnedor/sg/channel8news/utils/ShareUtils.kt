package com.valnedor.sg.channel8news.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.webkit.WebView
import com.valnedor.sg.channel8news.sharedReceiver.SharedReceiver
import com.valnedor.sg.channel8news.ui.article.ArticleShareIntent
import java.util.Locale

/**
 * The share sheet for a link; the chosen app comes back through SharedReceiver with the extras
 * given here, as createShortsIntent and createFastIntent do.
 */
private fun Context.createShareChooser(url: String, extras: Intent.() -> Unit): Intent {
    val callback = Intent(this, SharedReceiver::class.java).apply {
        action = "com.valnedor.sg.channel8news.SharedReceiver.action_social_share"
        putExtra("EXTRA_URL", url)
        extras()
    }
    val sharedPendingIntent = PendingIntent.getBroadcast(
        this, 22345, callback,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    val send = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, " $url")
        type = "text/plain"
    }
    return Intent.createChooser(send, null, sharedPendingIntent.intentSender)
}

fun Context.shareContent(url: String?, screenMode: String) {
    if (url.isNullOrBlank()) return
    startActivity(createShareChooser(url) { putExtra("EXTRA_SCREEN_MODE", screenMode) })
}

@JvmName("shareContentOf")
fun shareContent(context: Context, url: String?, screenMode: String) = context.shareContent(url, screenMode)

/** Shares the given url, or the page the WebView shows when there is none. */
fun shareContent(context: Context, url: String?, webView: WebView?, screenMode: String) =
    context.shareContent(url?.takeIf { it.isNotBlank() } ?: webView?.url, screenMode)

fun Context.shareArticle(share: ArticleShareIntent) {
    if (share.articleUrl.isBlank()) return
    startActivity(createShareChooser(share.articleUrl) {
        putExtra("EXTRA_CONTENT_TYPE", ARTICLE_SHARE)
        putExtra("EXTRA_ARTICLE_ID", share.articleId)
        putExtra("EXTRA_SECTION_TITLE", share.sectionTitle)
        putStringArrayListExtra("EXTRA_AUTHOR", ArrayList(share.authorName))
        putExtra("EXTRA_SCREEN_MODE", share.screenMode)
    })
}

@JvmName("shareArticleOf")
fun shareArticle(context: Context, share: ArticleShareIntent) = context.shareArticle(share)

/** A copy of the configuration in the saved app language, such as "zh_SG" or "en". */
fun Configuration.withAppLocale(languageCode: String?): Configuration {
    val parts = (languageCode ?: "zh_SG").split('_', '-')
    val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    return Configuration(this).apply { setLocale(locale) }
}
