/*
 * Turns an upstream flow into a flow of Boolean Events by routing its values through
 * BooleanEventCollector.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanEventFlow<T>(private val upstream: Flow<T>) : Flow<Event<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Event<Boolean>>) {
        // Each collect call collects upstream again with its own wrapper.
        upstream.collect(BooleanEventCollector<T>(collector))
    }
}
