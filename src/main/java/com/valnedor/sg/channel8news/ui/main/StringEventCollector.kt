/*
 * Wraps each String from upstream in a new Event and forwards it to the downstream collector,
 * keeping the order of emission.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.FlowCollector

internal class StringEventCollector(
    private val collector: FlowCollector<Event<String>>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(Event(value))
    }
}
