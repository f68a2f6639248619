/*
 * Supplies an empty array with one null slot per source flow, for the combine step to fill.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import kotlinx.coroutines.flow.Flow

class NavigationDataListCombineSupplier (private val flowArray: Array<Flow<Navigation>>): () -> Array<Navigation?> {
    override fun invoke(): Array<Navigation?> = arrayOfNulls(flowArray.size)
}
