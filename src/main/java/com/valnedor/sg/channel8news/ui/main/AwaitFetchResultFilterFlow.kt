/*
 * Wraps another Status flow and forwards only SUCCESS and TIMEOUT to the downstream collector,
 * dropping everything else, such as LOADING.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AwaitFetchResultFilterFlow(
    private val thisUnsafeTransform: Flow<Status>
) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        // The upstream is collected inside this call, so collect suspends until the wrapped flow
        // completes.
        thisUnsafeTransform.collect(object : FlowCollector<Status> {
            override suspend fun emit(value: Status) {
                // Only the final states of a fetch are passed on
                if (value == Status.SUCCESS || value == Status.TIMEOUT) {
                    collector.emit(value)
                }
            }
        })
    }
}
