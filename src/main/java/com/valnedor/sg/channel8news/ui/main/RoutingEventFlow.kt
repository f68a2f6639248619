/*
 * Turns a RoutingData flow into a flow of Event wrappers by collecting the upstream through
 * RoutingEventCollector. Each collect call restarts the upstream, and its completion or exceptions
 * pass through untouched.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.RoutingData
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoutingEventFlow(
    private val upstream: Flow<RoutingData>
) : Flow<Event<RoutingData>> {
    override suspend fun collect(
        collector: FlowCollector<Event<RoutingData>>
    ) {
        upstream.collect(
            RoutingEventCollector(collector)
        )
    }
}
