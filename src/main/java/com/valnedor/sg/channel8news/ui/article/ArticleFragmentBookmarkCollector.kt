/*
 * Reacts to each bookmark-status emission by storing the flag on the fragment and refreshing the
 * dialog's bookmark icon. When the article is bookmarked and its data is loaded, it also sends a
 * BookmarkSuccess analytics event built from the article's text and metadata.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.analytics.mixpanel.BookmarkSuccess
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.utils.paraCount
import com.valnedor.sg.channel8news.utils.wordCount
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the bookmark status [Flow].
 */
class ArticleFragmentBookmarkCollector(
    private val articleFragment: ArticleFragment
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        // Only an explicit true counts as bookmarked; null or false availableData both leave the
        // flag false.
        articleFragment.isBookMarked = (value.availableData == true)
        articleFragment.dialog?.setBookmarkImage(articleFragment.isBookMarked)
        if (articleFragment.isBookMarked) {
            val article = articleFragment.articleData
            if (article != null) {
                // The section falls back to an empty string when there are no categories. Each
                // author's Chinese name is preferred, authors with neither name are dropped, and a
                // null author list becomes an empty list.
                articleFragment.mixPanelViewModel.trackMixPanelEvents(
                    BookmarkSuccess(
                        wordCount = article.contents.wordCount(),
                        paraCount = article.contents.paraCount(),
                        sectionTitle = article.categories?.firstOrNull()?.nameEnglish
                            ?: "",
                        authorName = article.authors?.mapNotNull { author ->
                            author.chineseName ?: author.englishName
                        }
                            ?: emptyList()
                    )
                )
            }
        }
    }

}
