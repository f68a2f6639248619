package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.ui.news.section.MixableAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Koin generation's entertainment and lifestyle list; its taps go to the handlers beside it. */
class EntertainmentLifestyleFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: EntertainmentLifestyleViewModel by viewModel()
    val adapter = MixableAdapter()

    /** The arguments this screen was opened with, handed on to the article pager. */
    val navigationBundle: Bundle? get() = arguments

    /** This page's name, which the screens it opens report as their previous page. */
    fun pageNameFor(model: EntertainmentLifestyleViewModel): String = model.pageName.value.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.mixables.observe(owner, PagedListObserver<Mixable>(viewModel, this))
        val episodeClick = EpisodeClickHandler(viewModel, this)
        viewModel.episodeEvent.observe(owner, EventObserver { it?.let(episodeClick) })
        val videoCoverClick = VideoCoverClickHandler(viewModel, this)
        viewModel.videoCoverEvent.observe(owner, EventObserver { it?.let(videoCoverClick) })
        val vodcastClick = VodcastClickHandler(viewModel, this)
        viewModel.vodcastEvent.observe(owner, EventObserver { it?.let(vodcastClick) })
        viewModel.liveStreamEvent.observe(owner, EventObserver(LiveStreamClickHandler(viewModel, this)))
        viewModel.titleEvent.observe(owner, EventObserver(PageOpenHandler(viewModel, this)))
        val listingOpen = ListingOpenHandler(viewModel, this)
        viewModel.textEvent.observe(owner, EventObserver { it?.let(listingOpen) })
        val shareArticles = ShareArticlesHandler(viewModel, this)
        viewModel.shareLinkEvent.observe(owner, EventObserver { it?.let(shareArticles) })
    }
}
