package com.valnedor.sg.channel8news.ui.news.topnews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.EventObserver
import com.valnedor.sg.channel8news.ui.news.section.MixableAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Koin generation's top and latest news list; its taps are handed to the handlers beside it. */
class TopLatestNewsFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: TopLatestNewsViewModel by viewModel()
    val adapter = MixableAdapter()

    /** The arguments this screen was opened with, handed on to the article pager. */
    val navigationBundle: Bundle? get() = arguments

    /** This page's name, which the screens it opens report as their previous page. */
    fun pageNameFor(model: TopLatestNewsViewModel): String = model.pageName.value.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.mixables.observe(owner, PagedListObserver(viewModel, this))
        viewModel.rewardsResult.observe(owner, RewardsObserver(viewModel))
        viewModel.videoCoverClick.observe(owner, EventObserver(VideoCoverClickHandler(viewModel, this)))
        viewModel.liveStreamClick.observe(owner, EventObserver(LiveStreamClickHandler(viewModel, this)))
        viewModel.vodcastClick.observe(owner, EventObserver(VodcastClickHandler(viewModel, this)))
        viewModel.linkClick.observe(owner, EventObserver(PathNavigationHandler(viewModel, this)))
        viewModel.titleClick.observe(owner, EventObserver(PathNavigationWithSectionHandler(viewModel, this)))
        viewModel.shareUrl.observe(owner, EventObserver(ArticleShareHandler(viewModel, this)))
        viewModel.requestRewards()
    }

    /** The user's MeRewards figures, shared by the screens that show them. */
    object RewardsDisplayState {
        var cashbackEarned = 0.0
        var couponCount = 0
        var surveyCount = 0
        var androidCoupons = ""
        var androidProfileCashback = ""
        var androidSurvey = ""
    }
}
