package com.valnedor.sg.channel8news.ui.tag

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

/** The Koin generation's list of a tag's content; a tapped video cover plays. */
class TagFragment : Fragment(R.layout.fragment_content_list) {
    val viewModel: TagViewModel by viewModel()
    val adapter = MixableAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.contentRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val owner = viewLifecycleOwner
        viewModel.getMixables().observe(owner, PagedListObserver(viewModel, this))
        viewModel.videoEvent.observe(owner, EventObserver(CoverArticlePlayer(viewModel, this)))
    }
}
