/*
 * Observes the paged list of mixables, hands each new list to the fragment's adapter, and then
 * applies any pending scroll index from the view model. The fragment must still have a view when
 * onChanged runs, because requireView throws otherwise.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class MixablePagedListObserver(
    private val model: GeneralElectionServiceViewModel,
    private val fragment: GeneralElectionServiceFragment
) : Observer<PagedList<Mixable>> {
    override fun onChanged(pagedList: PagedList<Mixable>) {
        fragment.adapter.submitList(pagedList)

        // Scroll to a pending position once, if one was requested.
        model.indexEvent.value?.getContentIfNotHandled()?.let {
            fragment.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).run {
                // Only a LinearLayoutManager gets the scroll; any other layout manager, or none,
                // skips it.
                if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).scrollToPosition(it)
                }
            }
        }
    }
}
