/*
 * Used by ComponentsMapCollector to sort a landing page's components before they are filtered and
 * mapped for display.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.ComponentWithDetailsEntity
import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity

// Orders components by their position in the landing page's component UUID list
internal class ComponentUuidComparator(
    private val item: LandingPageWithDetailsEntity
) : Comparator<ComponentWithDetailsEntity> {
    override fun compare(o1: ComponentWithDetailsEntity, o2: ComponentWithDetailsEntity): Int {
        // A UUID absent from the list gives -1 and sorts first; a null entity or list makes both
        // indices null, so compareValues returns 0.
        val index1 = item.landingPageEntity?.componentUuidList?.indexOf(o1.componentEntity.uuid)
        val index2 = item.landingPageEntity?.componentUuidList?.indexOf(o2.componentEntity.uuid)
        return compareValues(index1, index2)
    }
}
