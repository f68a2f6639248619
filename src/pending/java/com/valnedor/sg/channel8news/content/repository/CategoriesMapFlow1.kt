/*
 * Wraps a flow of menu entity lists so that each emitted list is sorted by index and then
 * converted to menu models.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.NavigationMenuEntity
import com.valnedor.sg.channel8news.content.mapper.toNavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.model.NavigationMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesMapFlow1(
    private val upstream: Flow<List<NavigationMenuEntity>>,
    private val repository: NavigationRepository
) : Flow<List<NavigationMenu>> {

    override suspend fun collect(collector: FlowCollector<List<NavigationMenu>>) {
        upstream.collect {
            // The text size is read from the app manager on every emission, so each new list uses
            // the current setting.
            collector.emit(it.sortedBy { entity -> entity.index }
                .map { entity -> entity.toNavigationMenu(repository.appManager.textSize) })
        }
    }

}
