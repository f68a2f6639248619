package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity

import unnamed.Flow2

/**
 * Adds lookups by a uuid list and by category, plus a delete by category, to BaseDao.
 */
interface NavigationMenuDao : BaseDao<NavigationMenuEntity> {

    fun getNavigationMenuListByUUIds(uuids: List<String>): Flow2<MutableList<NavigationMenuEntity>>

    fun getNavigationMenuListByCategory(category: String): Flow2<MutableList<NavigationMenuEntity>>

    fun deleteAllByCategory(category: String)

}
