/*
 * Pushes each new paged list into the fragment's adapter. It then scrolls the content RecyclerView
 * to the position read from the view model's scroll event, but only when that read returns a
 * value; a null skips scrolling.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class PagedListObserver(private val viewModel: AllSubCategoriesSectionViewModel, private val fragment: AllSubCategoriesSectionFragment) : Observer<PagedList<Mixable>> {
    override fun onChanged(pagedList: PagedList<Mixable>) {
        fragment.adapter.submitList(pagedList)
        val pendingScrollPosition = viewModel.scrollPositionEvent.value?.contentIfNotHandled
        if (pendingScrollPosition != null) {
            // requireView throws if the fragment has no view at this point.
            val rv = fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView)
            rv.apply {
                // Only a LinearLayoutManager or one of its subclasses is scrolled; any other
                // manager, or none, leaves the position unchanged.
                when (layoutManager) {
                    is LinearLayoutManager -> (layoutManager as LinearLayoutManager).scrollToPosition(pendingScrollPosition)
                }
            }
        }
    }
}
