package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import android.os.Bundle
import android.view.View
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.ArticleMixable
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.ui.news.section.MixableListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A category's video articles (the category its argument names): a tapped cover video plays. */
class VideoArticleCategorySectionFragment : MixableListFragment() {

    val model: VideoArticleCategorySectionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(CATEGORY)?.let { model.searchTermEvent.postValue(Event(it)) }
        model.mixables.observe(viewLifecycleOwner, ScrollingPagedListObserver<Mixable>(model, this))
    }

    override fun onItemClick(item: Mixable) {
        ((item as? ArticleMixable)?.article as? VideoCoverArticle)?.let { CoverArticleClickHandler(model, this)(it) }
    }

    companion object {
        const val CATEGORY = "category"
    }
}
