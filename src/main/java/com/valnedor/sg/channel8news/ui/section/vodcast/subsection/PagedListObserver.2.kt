package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class PagedListObserver<T>(
    private val model: VodcastCategorySectionViewModel,
    private val fragment: VodcastCategorySectionFragment
) : Observer<PagedList<Mixable>> {
    /**
     * requireView throws if the fragment has no view when a list arrives.
     */
    override fun onChanged(items: PagedList<Mixable>) {
        // The list is submitted first, so the restored position applies to the new list.
        fragment.adapter.submitList(items)

        // Restore a pending scroll position once the new list is submitted
        model.sectionIndexEvent.value?.getContentIfNotHandled()?.let { contentIfNotHandled ->
            fragment.requireView()
                .let { contentRecyclerView ->
                    return@let contentRecyclerView.findViewById<RecyclerView>(ViewIds.contentRecyclerView)
                }
                .layoutManager
                .let {
                    // Other layout managers are left unscrolled, so the pending position has no
                    // effect there.
                    if (it is LinearLayoutManager) {
                        it.scrollToPosition(contentIfNotHandled)
                    }
                }
        }
    }
}
