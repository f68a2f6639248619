/*
 * Turns an upstream flow into a flow of RoutingData Events by routing each value through a
 * RoutingDataEventCollector.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.RoutingData
import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoutingDataEventFlow<T>(private val upstream: Flow<T>) : Flow<Event<RoutingData>> {
    override suspend fun collect(collector: FlowCollector<Event<RoutingData>>) {
        // A fresh wrapper is made per collect call, so upstream is collected anew each time.
        upstream.collect(RoutingDataEventCollector<T>(collector))
    }
}
