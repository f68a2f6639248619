/*
 * Reacts to a new sub-section list by giving it to the filter navigation view and restoring the
 * position of the selected sub-section. With no selection yet, it selects the first item and a
 * second later posts a refresh event, which the view model turns into filter visibility.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast

import android.os.Handler
import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.ui.custom.view.filternavigation.FilterNavigationView
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem

class SubSectionObserver<T : List<FilterItem>>(
    private val viewModel: VodcastSectionViewModel,
    private val fragment: VodcastSectionFragment
): Observer<T> {
    override fun onChanged(items: T) {
        val filterNavigationView : FilterNavigationView =
            fragment.requireView().findViewById(ViewIds.filterNavigationView)

        filterNavigationView.filterSubSections = items

        val currentSubSection = viewModel.selectedSubSection.value?.peekContent()

        if (currentSubSection != null) {
            // indexOf compares with equals, so a selected item missing from the new list selects
            // nothing.
            val index = items.indexOf(currentSubSection)
            if (index > -1) {
                val filterNav : FilterNavigationView =
                    fragment.requireView().findViewById(ViewIds.filterNavigationView)

                filterNav.selectItem(index.toLong())
            }
        } else {
            val filterNav : FilterNavigationView =
                fragment.requireView().findViewById(ViewIds.filterNavigationView)

            filterNav.selectItem(0)
            val handler = Handler()
            handler.postDelayed({
                // Event(true) reaches filterVisible in VodcastSectionViewModel, which then posts
                // true.
                viewModel.refreshEvent.postValue(Event(true))
            }, 1000)
        }
    }
}
