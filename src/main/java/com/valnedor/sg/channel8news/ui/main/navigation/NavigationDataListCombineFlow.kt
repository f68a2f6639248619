// combineInternal is internal to kotlinx.coroutines; it is what the inline combine operator calls.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Once every source has emitted, it emits a list of each source's latest value in array order, and
 * a new list whenever any source emits.
 */
class NavigationDataListCombineFlow(private val flowArray: Array<Flow<Navigation>>): Flow<List<Navigation>> {
    override suspend fun collect(collector: FlowCollector<List<Navigation>>) {
        // The supplier sizes the slot array to the flow count; the transform turns the filled
        // slots into the emitted list.
        collector.combineInternal(
            flowArray,
            NavigationDataListCombineSupplier(flowArray),
            NavigationDataListCombineTransform()
        )
    }
}
