/*
 * Declares Flow queries for navigation menu entries by uuid list or by category, plus deletion by
 * category, on top of BaseDao.
 */
package com.valnedor.sg.channel8news.content.database.dao

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity

import kotlinx.coroutines.flow.Flow as Flow2

interface NavigationMenuDao : BaseDao<NavigationMenuEntity> {

    fun getNavigationMenuListByUUIds(uuids: List<String>): Flow2<List<NavigationMenuEntity>>

    fun getNavigationMenuListByCategory(category: String): Flow2<List<NavigationMenuEntity>>

    fun deleteAllByCategory(category: String)

}
