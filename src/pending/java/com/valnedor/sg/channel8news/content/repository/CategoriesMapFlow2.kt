/*
 * Wraps a flow of menu entity lists, re-emitting each one ordered by CategoriesComparator1 and
 * converted to menu models.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.NavigationMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMapFlow2(
    private val upstream: Flow<List<NavigationMenuEntity>>,
    private val repository: NavigationRepository,
) : Flow<List<NavigationMenu>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationMenu>>) {
        upstream.collect {
            // A new comparator is built for each emission. The text size is read at that moment,
            // so later lists pick up a changed setting.
            collector.emit(it.sortedWith(CategoriesComparator1())
                .map { entity -> entity.toNavigationMenu(repository.appManager.textSize) })
        }
    }

}
