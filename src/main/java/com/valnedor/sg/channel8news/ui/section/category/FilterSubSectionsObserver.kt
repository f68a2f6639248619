/*
 * Shows each new filter item list in the fragment's FilterNavigationView and restores a selection.
 * The item held by subSectionEvents is reselected if the new list contains it. Otherwise the first
 * item is selected and firstSectionEvents is posted one second later.
 */
package com.valnedor.sg.channel8news.ui.section.category

import android.os.Handler
import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.ui.custom.view.filternavigation.FilterNavigationView
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem

/**
 * Observer for the filter subsections (a list of [FilterItem]).
 */
class FilterSubSectionsObserver(
    private val model: ParentCategorySectionViewModel,
    private val fragment: ParentCategorySectionFragment
) : Observer<List<FilterItem>> {
    override fun onChanged(sections: List<FilterItem>) {
        fragment.requireView().findViewById<FilterNavigationView>(R.id.filterNavigationView).filterSubSections = sections

        // peekContent reads the item without consuming the event, so other observers still receive
        // it; if the new list lacks the item, indexOf gives -1 and nothing is selected.
        model.subSectionEvents.value?.peekContent()?.let { item ->
            val indexToSelect = sections.indexOf(item)

            if (indexToSelect > -1) {
                fragment.requireView().findViewById<FilterNavigationView>(R.id.filterNavigationView).selectItem(indexToSelect.toLong())
            }
        } ?: run {
            fragment.requireView().findViewById<FilterNavigationView>(R.id.filterNavigationView).selectItem(0)

            Handler().postDelayed({
                model.firstSectionEvents.postValue(Event(true))
            }, 1000)
        }
    }
}
