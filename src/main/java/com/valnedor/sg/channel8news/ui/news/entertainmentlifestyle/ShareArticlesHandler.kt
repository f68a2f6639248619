/*
 * Opens the article pager for a tapped article and passes along a comma-joined list of article
 * paths. The current news action decides which paths go in. Featured content gives only the tapped
 * path. Any other action, or none, gives the path of each article in the loaded mixables and the
 * paths of each special report's highlights.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import android.text.TextUtils
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.SpecialReportMixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.news.section.ContentSection

internal class ShareArticlesHandler(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : (String) -> Unit {
    override fun invoke(articlePath: String) {
        val articlePaths = ArrayList<String>()
        // A null action or any non-featured action falls through to the else branch.
        when (model.newsActionEvent.value?.peekContent()) {
            ContentSection.NewsAction.FEATURED_CONTENT -> {
                // Only the tapped article
                articlePaths.add(articlePath)
            }
            else -> {
                // A list of article paths
                for (mixable in model.mixables.value.orEmpty()) {
                    // Paths follow the order of the mixables list. A special report adds its image
                    // articles before its video articles, and other mixable kinds add nothing.
                    when (mixable) {
                        is ArticleMixable -> articlePaths.add(mixable.article.path)
                        is SpecialReportMixable -> mixable.run {
                            articlePaths.addAll(highlightedImageArticles.map { it.path })
                            articlePaths.addAll(highlightedVideoArticles.map { it.path })
                        }
                        else -> {}
                    }
                }
            }
        }

        // For example, paths a, b and c join to "a,b,c".
        val shareArticles = TextUtils.join(",", articlePaths)

        VideoLauncher.navigateToArticlePager(fragment, articlePath, fragment.navigationBundle, "", "", false, false, shareArticles, 4)
    }
}
