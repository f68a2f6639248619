/*
 * Submits each new paged list to the fragment's adapter, then applies a scroll position the view
 * model has waiting, if any.
 */
package com.valnedor.sg.channel8news.ui.livebulletin

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Mixable

class SectionScrollObserver<T>(
    private val model: LiveBulletinViewModel,
    private val fragment: LiveBulletinFragment) : Observer<PagedList<Mixable>> {

    override fun onChanged(t: PagedList<Mixable>) {
        fragment.adapter.submitList(t)
        // Restore a pending scroll position once the new list is submitted
        model.scrollPosition.value?.let {
            // The scroll runs only when contentIfNotHandled yields a position. It is skipped if
            // the layout manager is not a LinearLayoutManager.
            it.contentIfNotHandled?.also { position ->
                val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
                (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
            }
        }
    }

}
