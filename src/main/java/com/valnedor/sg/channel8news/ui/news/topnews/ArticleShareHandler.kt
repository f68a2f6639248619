/*
 * Opens the article pager for a tapped article id, together with a comma-joined list of article
 * paths the pager can use. The path list is built from the view model's current news action and
 * its loaded mixables. Only ArticleMixable and SpecialReportMixable entries add paths, and other
 * mixable kinds are skipped.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import android.text.TextUtils
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.SpecialReportMixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.news.section.ContentSection

internal class ArticleShareHandler(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : (String) -> Unit {
    override fun invoke(nid: String) {
        val paths: MutableList<String> = mutableListOf()
        // Featured content only passes the tapped article; otherwise every loaded article path is passed on
        if (model.newsAction.value?.peekContent() == ContentSection.NewsAction.FEATURED_CONTENT) {
            paths.add(nid)
        } else {
            // If mixables has no value yet, paths stays empty and the pager still opens with an
            // empty joined string.
            model.mixables.value?.forEach { mixable ->
                when (mixable) {
                    is ArticleMixable -> paths.add(mixable.article.path)
                    is SpecialReportMixable -> {
                        // A special report adds all its image-highlight paths before its
                        // video-highlight paths, so the list follows that grouping.
                        for (highlightedImageArticle in mixable.highlightedImageArticles) {
                            paths.add(highlightedImageArticle.path)
                        }
                        for (highlightedVideoArticle in mixable.highlightedVideoArticles) {
                            paths.add(highlightedVideoArticle.path)
                        }
                    }
                    else -> {}
                }
            }
        }
        // For example, paths a and b become "a,b", and an empty list gives an empty string.
        val joinedPaths = TextUtils.join(",", paths)
        VideoLauncher.navigateToArticlePager(fragment,
            nid,
            fragment.navigationBundle,
            "",
            "",
            false,
            false,
            joinedPaths,
            2)
    }
}
