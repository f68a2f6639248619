/*
 * Emits LOADING, waits for the landing fetch to finish, then emits SUCCESS; if the fetch throws,
 * the error propagates and SUCCESS is never emitted.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FetchResultFlowBuilder(private val viewModel: MainViewModel) {
    suspend fun collect(collector: FlowCollector<Status>) {
        collector.emit(Status.LOADING)
        coroutineScope { viewModel.landingRepository.fetchLanding() }
        collector.emit(Status.SUCCESS)
    }
}
