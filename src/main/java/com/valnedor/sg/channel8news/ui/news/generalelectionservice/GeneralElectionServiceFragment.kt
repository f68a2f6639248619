package com.valnedor.sg.channel8news.ui.news.generalelectionservice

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

/** The Koin generation's general election list; its taps go to the handlers beside it. */
class GeneralElectionServiceFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: GeneralElectionServiceViewModel by viewModel()
    val adapter = MixableAdapter()

    /** The arguments this screen was opened with, handed on to the article pager. */
    val navigationBundle: Bundle? get() = arguments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.mixables.observe(owner, MixablePagedListObserver(viewModel, this))
        viewModel.videoEvent.observe(owner, EventObserver(VideoCoverHandler(viewModel, this)))
        viewModel.urlEvent.observe(owner, EventObserver(ShareArticlesHandler(viewModel, this)))
    }
}
