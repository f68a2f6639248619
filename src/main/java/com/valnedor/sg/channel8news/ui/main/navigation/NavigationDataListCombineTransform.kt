/*
 * Last combine step: copies the array of latest values into a list, keeping source order, and
 * emits it downstream.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import kotlinx.coroutines.flow.FlowCollector

class NavigationDataListCombineTransform : suspend (FlowCollector<List<Navigation>>, Array<Navigation>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<Navigation>>,
        values: Array<Navigation>
    ) {
        collector.emit(values.toList())
    }
}
