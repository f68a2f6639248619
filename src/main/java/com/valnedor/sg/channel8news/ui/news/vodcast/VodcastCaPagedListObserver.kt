/*
 * Feeds each new paged list of mixables from the view model to the fragment's adapter, then
 * applies any pending scroll position from the view model to the content recycler view.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable
import timber.log.Timber

class VodcastCaPagedListObserver<T>(
    private val model: VodcastCaViewModel,
    private val fragment: VodcastCaFragment
) : Observer<PagedList<Mixable>> {

    override fun onChanged(items: PagedList<Mixable>) {
        Timber.d("Loaded ${items.size} items.")
        fragment.adapter.submitList(items)
        // Scrolling is skipped when contentIfNotHandled returns no position or when the recycler
        // view's layout manager is not a LinearLayoutManager.
        model.scrollPositionEvent.value?.contentIfNotHandled?.let { position ->
            with(fragment.findCachedViewById(ViewIds.contentRecyclerView) as RecyclerView) {
                val manager = layoutManager
                if (manager is LinearLayoutManager) {
                    manager.scrollToPosition(position)
                }
            }
        }
    }
}
