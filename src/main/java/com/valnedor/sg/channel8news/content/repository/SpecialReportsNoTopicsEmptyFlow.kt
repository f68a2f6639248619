/*
 * Emits exactly one empty report list each time it is invoked and then returns, as a suspend block
 * a flow builder can run; its body matches the no-subscription variant.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that emits a single empty list.
 */
internal class SpecialReportsNoTopicsEmptyFlow : suspend (FlowCollector<List<SpecialReport>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<SpecialReport>>) {
        collector.emit(emptyList())
    }
}
