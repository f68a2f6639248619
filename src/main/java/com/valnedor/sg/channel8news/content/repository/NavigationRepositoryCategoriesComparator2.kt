/*
 * Sorts navigation menu entities by ascending index; equal indexes return zero, so a stable sort
 * keeps their input order.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity

class NavigationRepositoryCategoriesComparator2 : Comparator<NavigationMenuEntity> {
    override fun compare(p0: NavigationMenuEntity, p1: NavigationMenuEntity): Int {
        return compareValues(p0.index, p1.index)
    }
}
