/*
 * Wraps each RoutingData value from upstream in a new Event and forwards it to the downstream
 * collector, one Event per value.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.RoutingData
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RoutingEventCollector(
    private val collector: FlowCollector<Event<RoutingData>>
) : FlowCollector<RoutingData> {
    override suspend fun emit(value: RoutingData) {
        collector.emit(Event(value))
    }
}
