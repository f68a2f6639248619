/*
 * Cold flow adapter: each collect call collects upstream once, passing every menu entity list
 * through a new MenuMapCollector into the given collector.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.model.HomeMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuMapFlow(
    private val upstream: Flow<List<MenuEntity>>
) : Flow<List<HomeMenu>> {
    override suspend fun collect(collector: FlowCollector<List<HomeMenu>>) {
        upstream.collect(MenuMapCollector(collector))
    }
}
