/*
 * Wraps each collected value, cast to RoutingData, in a new Event for the downstream collector.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.RoutingData
import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.FlowCollector

class RoutingDataEventCollector<T>(private val downstream: FlowCollector<Event<RoutingData>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not RoutingData fails this cast.
        downstream.emit(Event(value as RoutingData))
    }
}
