package com.valnedor.sg.channel8news.ui.livebulletin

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

/** The Koin generation's live bulletin feed; a tapped feed item plays its video. */
class LiveBulletinFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: LiveBulletinViewModel by viewModel()
    val adapter = MixableAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.mixables.observe(owner, SectionScrollObserver<Mixable>(viewModel, this))
        viewModel.feedItemClickEvent.observe(owner, EventObserver(FeedItemClickHandler(viewModel, this)))
    }
}
