/*
 * Forwards only SUCCESS and TIMEOUT to the wrapped collector and drops every other status.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.FlowCollector

class AwaitFetchResultStatusFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be Status at runtime, because any other value makes this cast throw
        // ClassCastException.
        val status = value as Status
        if (status == Status.SUCCESS || status == Status.TIMEOUT) {
            collector.emit(value)
        }
    }
}
