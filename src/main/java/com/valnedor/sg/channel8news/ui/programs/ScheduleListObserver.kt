/*
 * Watches the schedule's paged list. Each new list is handed to the fragment's adapter. If the
 * view model holds a position event whose content has not been taken yet, the content RecyclerView
 * scrolls to that position, and the scroll only happens when its layout manager is a
 * LinearLayoutManager.
 */
package com.valnedor.sg.channel8news.ui.programs

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.domain.model.Mixable

internal class ScheduleListObserver(
    private val model: ProgramsScheduleViewModel,
    private val fragment: ProgramsScheduleFragment
) : Observer<PagedList<Mixable>> {
    override fun onChanged(result: PagedList<Mixable>) {
        fragment.adapter.submitList(result)
        // Taking the content here means later list updates do not scroll again for the same
        // position event.
        model.positionEvent.value?.getContentIfNotHandled()?.let {
            // requireView throws if the fragment has no view at the time the list arrives.
            fragment.requireView().findViewById<RecyclerView>(ViewIds.contentRecyclerView).layoutManager.let { layoutManager ->
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPosition(it)
                }
            }
        }
    }
}
