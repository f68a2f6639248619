/*
 * Observes paged lists of Mixable items and hands each emitted list to the fragment's adapter. It
 * then applies any pending scroll request, held as an Event<Int> in the view model's
 * scrollPosition, to the content RecyclerView. Both steps run on every list emission, in that
 * order.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class ScrollToPositionObserver(
    private val model: AllVodcastsSectionViewModel,
    private val fragment: AllVodcastsSectionFragment
) : Observer<PagedList<Mixable>> {

    override fun onChanged(mixables: PagedList<Mixable>) {
        // Submitting first means that any scroll below is requested after the adapter has received
        // the newest list.
        fragment.adapter.submitList(mixables)

        // A null value means no scroll request has been posted.
        val scrollToPositionEvent: Event<Int>? = model.scrollPosition.value
        // The scroll is skipped when contentIfNotHandled returns null. If the layout manager is
        // not a LinearLayoutManager, the safe cast gives null and no scroll happens. requireView
        // throws if the fragment currently has no view.
        scrollToPositionEvent?.contentIfNotHandled?.let { scrollToPosition ->
            fragment.requireView()
                .findViewById<RecyclerView>(ViewIds.contentRecyclerView)
                .run { layoutManager as? LinearLayoutManager }
                ?.scrollToPosition(scrollToPosition)
        }
    }
}
