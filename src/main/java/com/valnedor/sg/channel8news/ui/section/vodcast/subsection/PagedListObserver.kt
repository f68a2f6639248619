package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

/**
 * Observer to submit changes from the paged list to the recycler's adapter,
 * then scroll to a pending position if there is one.
 */
fun PagedListObserver(
    model: AllVideoArticlesSectionViewModel,
    fragment: AllVideoArticlesSectionFragment
): Observer<PagedList<Mixable>> {
    // The list is submitted before any scroll check, so every update reaches the adapter even when
    // no scroll is pending.
    return Observer { pagedList ->
        fragment.adapter.submitList(pagedList)
        // Scroll to the position of a scroll event not yet handled
        model.scrollEvent.value
            ?.getContentIfNotHandled()
            ?.let { position ->
                val recyclerView = fragment.requireView()
                    .findViewById<RecyclerView>(R.id.contentRecyclerView)
                val layoutManager = recyclerView.layoutManager
                // Only a LinearLayoutManager is scrolled; otherwise the event, already taken by
                // getContentIfNotHandled, leaves the position unchanged.
                if (layoutManager == null || layoutManager !is LinearLayoutManager) {
                    return@let
                }

                layoutManager.scrollToPosition(position)
            }
    }
}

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
