package com.valnedor.sg.channel8news.ui.news.vodcast

import android.text.TextUtils
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.SpecialReportMixable
import com.valnedor.sg.channel8news.navigation.VideoLauncher
import com.valnedor.sg.channel8news.ui.news.section.ContentSection

class VodcastCaShareArticlesHandler(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : (String) -> Unit {
    override fun invoke(sectionName: String) {
        val articlesIds = ArrayList<String>()

        // A null actionEvent value counts as no action, so the mixables branch runs.
        val newsAction =
            if (model.actionEvent.value == null) null else model.actionEvent.value!!.peekContent()

        // For featured content, the section name itself becomes the only entry in the article
        // list.
        if (newsAction == ContentSection.NewsAction.FEATURED_CONTENT) {
            articlesIds.add(sectionName)
        } else {
            // A null mixables value leaves the list empty, so an empty string is shared as
            // articles.
            val items = model.mixables.getValue()
            items?.run {
                for (item in this) {
                    // Mixables that are neither articles nor special reports add nothing.
                    if (item is ArticleMixable) {

                        articlesIds.add(item.article.path)
                    } else if (item is SpecialReportMixable) {
                        // Image article paths come before video paths, and the joined string keeps
                        // that order.
                        for (article in item.highlightedImageArticles) {
                            articlesIds.add(article.path)
                        }
                        for (video in item.highlightedVideoArticles) {
                            articlesIds.add(video.path)
                        }
                    }
                }
            }
        }
        // For example, paths a and b give "a,b".
        val articles = TextUtils.join(",", articlesIds)
        VideoLauncher.navigateToArticlePager(
            fragment,
            sectionName,
            fragment.shareBundle(),
            "",
            "",
            false,
            false,
            articles,
            5
        )
    }
}
