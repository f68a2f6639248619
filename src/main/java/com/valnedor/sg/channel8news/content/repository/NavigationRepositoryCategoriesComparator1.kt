/*
 * Orders navigation menu entities by ascending index; for example, indexes 3, 1, 2 sort as 1, 2,
 * 3.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity

class NavigationRepositoryCategoriesComparator1 : Comparator<NavigationMenuEntity> {
    override fun compare(p0: NavigationMenuEntity, p1: NavigationMenuEntity): Int {
        return compareValues(p0.index, p1.index)
    }
}
