/*
 * Observes paged search results and hands each new list to the fragment's adapter. After that it
 * may scroll the content list to a position taken from the view model's scroll event.
 */
package com.valnedor.sg.channel8news.ui.search

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class ScrollToPositionObserver(
    private val model: SearchViewModel,
    private val fragment: SearchAlgoFragment
) :
    Observer<PagedList<Mixable>> {
    override fun onChanged(articles: PagedList<Mixable>) {
        fragment.adapter.submitList(articles)
        // If no event is set, the list is submitted and nothing scrolls.
        val event: Event<Int>? = model.scrollPositionEvent.value
        event?.getContentIfNotHandled()?.let { position ->
            fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView)
                .layoutManager.let { layoutManager ->
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPosition(position)
                    }
                }
        }
    }
}
