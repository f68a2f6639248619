/*
 * Shows general election content in a vertical list and plays a video cover when one is tapped.
 * onCreateView inflates the shared content-list layout. onViewCreated then attaches the adapter
 * and registers three observers on the view lifecycle: list updates, bookmark ids and cover
 * events.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.common.MixableAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The general election page, written from its observers and handlers: its view model, the
 * list of search results and the covers' videos.
 */
class GeneralElectionFragment : Fragment() {
    /**
     * Private, so the observers and handlers receive it as a constructor argument.
     */
    private val viewModel: GeneralElectionViewModel by viewModel()
    val adapter = MixableAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.contentRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModel.mixables.observe(viewLifecycleOwner, ListScrollObserver(viewModel, this))
        // BookmarkIdsLogger gets only the view model, not the fragment.
        viewModel.mixedIds.observe(viewLifecycleOwner, BookmarkIdsLogger(viewModel))
        val coverHandler = CoverArticleClickHandler(viewModel, this)
        // The handler runs only when contentIfNotHandled yields a non-null value.
        viewModel.videoCoverEvent.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let(coverHandler) }
    }
}
