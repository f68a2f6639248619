/*
 * Observer that sends each new PagedList of Mixable items to the fragment's adapter. It then reads
 * the view model's scroll position through getContentIfNotHandled and scrolls the content
 * RecyclerView only when that call returns a non-null position.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class PagedListObserver<T> (
    private val viewModel: SubCategorySectionViewModel,
    private val fragment: SubCategorySectionFragment): Observer<PagedList<Mixable>> {

    override fun onChanged(pagedList: PagedList<Mixable>) {
        fragment.adapterOf().submitList(pagedList)
        val scrollPosition: Int? = viewModel.scrollPosition.value?.getContentIfNotHandled()
        if(scrollPosition!=null) {
            val contentRecyclerView: RecyclerView = fragment.findCachedViewById(ViewIds.contentRecyclerView) as RecyclerView
            val layoutManager = contentRecyclerView.layoutManager
            // Other layout managers are left where they are, and the position is not applied.
            if(layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPosition(scrollPosition)
            }

        }

    }
}
