/*
 * Observes paged lists of mixables and submits each new list to the fragment's adapter. After
 * that, it applies any scroll position still pending in the view model's position event to the
 * content RecyclerView.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable
import timber.log.Timber

internal class PagedListObserver<T>(
    private val model: EntertainmentLifestyleViewModel,
    private val fragment: EntertainmentLifestyleFragment
) : Observer<PagedList<Mixable>> {
    /**
     * Submits the loaded page list and restores a pending scroll position, if any.
     *
     * @param[t] The new data
     */
    override fun onChanged(t: PagedList<Mixable>) {
        Timber.d("Loaded ${t.size} items.")
        fragment.adapter.submitList(t)
        (model.positionEvent.value?.contentIfNotHandled)?.let { currentPosition ->
            val recyclerView = fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView)
            val layoutManager = recyclerView.layoutManager
            // With any other layout manager, the pending position is not applied.
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPosition(currentPosition)
            }
        }
    }
}
