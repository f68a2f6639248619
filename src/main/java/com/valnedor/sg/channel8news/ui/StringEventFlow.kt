/*
 * Turns an upstream flow into a flow of String Events by routing its values through
 * StringEventCollector.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringEventFlow<T>(private val upstream: Flow<T>) : Flow<Event<String>> {
    override suspend fun collect(collector: FlowCollector<Event<String>>) {
        // Each collect call collects upstream again with its own wrapper.
        upstream.collect(StringEventCollector<T>(collector))
    }
}
