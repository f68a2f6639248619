package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import android.os.Bundle
import android.view.View
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.ui.news.section.MixableListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The vodcast section's list of all vodcasts: a tapped vodcast opens, an episode or cover video plays. */
class AllVodcastsSectionFragment : MixableListFragment() {

    val model: AllVodcastsSectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.mixables.observe(viewLifecycleOwner, ScrollToPositionObserver(model, this))
    }

    override fun onItemClick(item: Mixable) = when {
        item is Vodcast -> PlayVodcastHandler(model, this)(item)
        item is Episode -> PlayEpisodeHandler(model, this)(item)
        item is ArticleMixable && item.article is VideoCoverArticle ->
            PlayCoverArticleHandler(model, this)(item.article)
        else -> Unit
    }

    /** The page's name that the opened pages report: the argument, else the page's title. */
    fun pageName(model: AllVodcastsSectionViewModel): String? = arguments?.getString(PAGE_NAME) ?: model.pageTitle.value

    companion object {
        const val PAGE_NAME = "pageName"
    }
}
