package com.valnedor.sg.channel8news.ui.section.category

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.ui.custom.view.filternavigation.FilterNavigationView
import com.valnedor.sg.channel8news.ui.section.filter.NewsSectionItem

/**
 * Selects the [NewsSectionItem] among the sections, if there is one.
 */
class  NewsSectionSelector(
    private val model: ParentCategorySectionViewModel,
    private val fragment: ParentCategorySectionFragment
) : (Unit) -> Unit {
    /**
     * Selects the news section item in the filter navigation and posts it
     * as the current sub-section.
     */
    override fun invoke(unit: Unit) {
        // This does nothing until sections has a value, or when it holds no NewsSectionItem.
        model.sections.value?.let { sections ->
            sections.find {
                it is NewsSectionItem
            }?.let { newsSection ->
                // Select the news section item
                val index = sections.indexOf(newsSection)

                if (index > -1) {
                    fragment.requireView().findViewById<FilterNavigationView>(R.id.filterNavigationView).selectItem(index.toLong())
                }

                // The event is posted even when the view selection is skipped, and
                // FilterSubSectionsObserver reselects this item on later list changes.
                model.subSectionEvents.postValue(Event(newsSection))
            }
        }
    }
}
