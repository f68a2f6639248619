/*
 * For each emitted list of navigation menu entities, keeps those whose category is in the accepted
 * set, sorts them by category and then index, converts them with the repository's current text
 * size, and forwards the result downstream.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenu
import kotlinx.coroutines.flow.FlowCollector

class NavigationRepositoryCategoriesMapCollector(
    private val collector: FlowCollector<Any?>,
    private val repository: NavigationRepository
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val source = value as List<NavigationMenuEntity>

        // Only these top-level categories are shown in the navigation
        val filtered = mutableListOf<NavigationMenuEntity>()
        val accepted = listOf("News", "Entertainment", "so-young")

        for (item in source) {
            val category = item.category
            if (category in accepted) {
                filtered.add(item)
            }
        }

        // Categories compare as strings, so Entertainment comes before News and so-young comes
        // last because lowercase sorts after uppercase; index breaks ties within a category.
        val sorted = filtered.sortedWith(
            compareBy<NavigationMenuEntity>({ it.category }, { it.index })
        )
        val mapped = sorted.map {
            it.toNavigationMenu(repository.appManager.textSize)
        }
        collector.emit(mapped)
    }
}
