/*
 * Passes each new paged list of mixed content to the fragment's adapter, then carries out any
 * scroll request that is pending in the view model.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class ListScrollObserver(
    private val model: GeneralElectionViewModel,
    private val fragment: GeneralElectionFragment
) : Observer<PagedList<Mixable>> {
    override fun onChanged(list: PagedList<Mixable>) {
        // The scroll runs only when the event yields a position and the content RecyclerView uses
        // a LinearLayoutManager. In every other case, only the list is submitted. requireView
        // throws if the fragment has no view at that moment.
        fragment.adapter.submitList(list)

        // Scroll to specific item if requested
        model.scrollEvent.value?.contentIfNotHandled?.let { position ->
            fragment.requireView()
                .findViewById<RecyclerView>(ViewIds.contentRecyclerView)
                .layoutManager?.let { lm ->
                    if (lm is LinearLayoutManager) {
                        lm.scrollToPosition(position)
                    }
                }
        }
    }
}
