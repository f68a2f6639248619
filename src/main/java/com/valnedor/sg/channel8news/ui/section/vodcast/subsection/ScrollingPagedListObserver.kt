/*
 * Feeds each new paged list of Mixable items into the section fragment's adapter. Afterwards, if
 * the section model's page-index event yields content, it scrolls the content RecyclerView to that
 * index. Scrolling happens only when the view has a LinearLayoutManager.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class ScrollingPagedListObserver<T>(
    private val model: VideoArticleCategorySectionViewModel,
    private val fragment: VideoArticleCategorySectionFragment
) : Observer<PagedList<Mixable>> {

    override fun onChanged(list: PagedList<Mixable>) {
        // The list is submitted before the scroll target is read, so the index refers to the list
        // just handed to the adapter.
        fragment.adapter.submitList(list)

        // Scroll to a pending position once, after the new list has been submitted.
        val pageIndex = model.pageIndexEvent.getValue()?.contentIfNotHandled ?: return
        val recyclerView = fragment.findCachedViewById(R.id.contentRecyclerView) as RecyclerView
        val layoutManager = recyclerView.layoutManager
        // Subclasses of LinearLayoutManager also pass this check. With a null or other layout
        // manager, the index is not applied.
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPosition(pageIndex)
        }
    }
}
