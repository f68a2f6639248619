/*
 * Handles a tap on a filter item. If the item is in the view model's current sub-section list, it
 * highlights that position in the filter navigation view and posts the item as the selected
 * sub-section event.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast

import com.valnedor.sg.channel8news.ViewIds
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.ui.custom.view.filternavigation.FilterNavigationView
import com.valnedor.sg.channel8news.ui.section.filter.FilterItem

class SubSectionSelector(
    private val viewModel: VodcastSectionViewModel,
    private val fragment: VodcastSectionFragment
): (FilterItem) -> Unit {

    override fun invoke(item: FilterItem) {
        selectSubSection(item)
    }

    fun selectSubSection(item: FilterItem) {
        val subSections = viewModel.subSections.value
        // A list that has not loaded yet, or an item that is not in it, leaves the selection
        // unchanged.
        if (subSections != null) {
            val index = subSections.indexOf(item)

            if (index >= 0) {
                val filterNav : FilterNavigationView =
                    fragment.requireView().findViewById(ViewIds.filterNavigationView)
                filterNav.selectItem(index.toLong())
                fragment.viewModel.selectedSubSection.postValue(Event(item))
            }
        }
    }
}
