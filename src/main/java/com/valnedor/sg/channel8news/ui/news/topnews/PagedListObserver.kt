/*
 * Pushes each new paged list of mixables into the fragment's adapter, then applies any pending
 * selected index from the view model as a scroll position on the content RecyclerView.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable
import timber.log.Timber

internal class PagedListObserver(private val model: TopLatestNewsViewModel, private val fragment: TopLatestNewsFragment) : Observer<PagedList<Mixable>> {
    override fun onChanged(result: PagedList<Mixable>) {
        Timber.d("Loaded ${result.size} items.")
        fragment.adapter.submitList(result)

        // Restore the pending scroll position only once
        model.selectedIndex.value?.getContentIfNotHandled()?.let { selectedIndex ->
            val manager = fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView).layoutManager
            // With a different layout manager or none, the index is still consumed but no scroll
            // happens.
            if (manager is LinearLayoutManager){
                manager.scrollToPosition(selectedIndex)
            }
        }
    }
}
