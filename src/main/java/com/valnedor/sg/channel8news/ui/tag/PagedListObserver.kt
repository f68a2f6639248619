/*
 * Feeds each new paged list into the fragment's adapter, then restores a pending scroll position
 * from the view model. The list is submitted first, so the scroll targets the updated content.
 */
package com.valnedor.sg.channel8news.ui.tag

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

class PagedListObserver(
    private val model: TagViewModel,
    private val fragment: TagFragment
) : Observer<PagedList<Mixable>> {
    override fun onChanged(pagedList: PagedList<Mixable>) {
        fragment.adapter.submitList(pagedList)
        // Scrolling runs only when a position event exists and contentIfNotHandled returns a
        // value. requireView throws if the fragment has no view at that moment.
        model.positionEvent.value?.contentIfNotHandled?.let { position ->
            val layoutManager = fragment.requireView().findViewById<RecyclerView>(
                ViewIds.contentRecyclerView
            ).layoutManager as? LinearLayoutManager
            // as? yields null for a layout manager that is not a LinearLayoutManager, so the
            // scroll is skipped instead of throwing.
            layoutManager?.scrollToPosition(position)
        }
    }
}
