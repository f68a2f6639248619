/*
 * Maps each emitted MenuEntity list to HomeMenu models in the same order with toMenu and forwards
 * the result; an empty list is forwarded as empty.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.MenuEntity
import com.valnedor.sg.channel8news.content.mapper.toMenu
import com.valnedor.sg.channel8news.content.model.HomeMenu
import kotlinx.coroutines.flow.FlowCollector

internal class MenuMapCollector(
    private val downstream: FlowCollector<List<HomeMenu>>
) : FlowCollector<List<MenuEntity>> {
    override suspend fun emit(value: List<MenuEntity>) {
        val menus = value.map { it.toMenu() }
        downstream.emit(menus)
    }
}
