/*
 * Presents a Boolean flow as a flow of Event wrappers by sending the upstream through
 * BooleanEventCollector. Each call to collect starts a fresh collection of the upstream.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanEventFlow(
    private val boolean: Flow<Boolean>
) : Flow<Event<Boolean>> {
    override suspend fun collect(
        collector: FlowCollector<Event<Boolean>>
    ) {
        boolean.collect(
            BooleanEventCollector(collector)
        )
    }
}
