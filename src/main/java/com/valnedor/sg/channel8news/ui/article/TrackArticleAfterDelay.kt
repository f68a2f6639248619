/*
 * Waits one second, then sends the fragment's article to analytics, using articleData as it is
 * after the wait.
 */
package com.valnedor.sg.channel8news.ui.article

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun trackArticleAfterDelay(fragment: ArticleFragment) {
    delay(1.seconds)
    fragment.articleData?.let { article ->
        fragment.analyticsManager.trackArticle(article = article)
    }
}
