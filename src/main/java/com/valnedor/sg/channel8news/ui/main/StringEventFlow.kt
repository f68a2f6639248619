/*
 * Presents a String flow as a flow of Event wrappers. Each collect call runs the upstream once
 * more and routes every value through StringEventCollector.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringEventFlow(
    private val upstream: Flow<String>
) : Flow<Event<String>> {
    override suspend fun collect(
        collector: FlowCollector<Event<String>>
    ) {
        upstream.collect(
            StringEventCollector(collector)
        )
    }
}
