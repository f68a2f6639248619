/*
 * Lists the video section's paged mixables through the base list screen's adapter, fed by
 * PagedListObserver, and hands a tapped episode, or an article wrapping a VideoCoverArticle, to
 * its play handler.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import android.os.Bundle
import android.view.View
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.ui.news.section.MixableListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The video section's list of all video articles: a tapped episode or cover video plays. */
class AllVideoArticlesSectionFragment : MixableListFragment() {

    val model: AllVideoArticlesSectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class attaches the recycler's layout manager and adapter, which the observed
        // pages then fill.
        super.onViewCreated(view, savedInstanceState)
        model.mixables.observe(viewLifecycleOwner, PagedListObserver(model, this))
    }

    override fun onItemClick(item: Mixable) = when {
        item is Episode -> EpisodePlayHandler(model, this)(item)
        // Any other article or mixable does nothing on a tap.
        item is ArticleMixable && item.article is VideoCoverArticle ->
            ArticlePlayHandler(model, this)(item.article)
        else -> Unit
    }
}
