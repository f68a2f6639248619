/*
 * Adapts a downstream collector of Boolean events so each plain Boolean it receives is wrapped in
 * a new Event and forwarded.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanEventCollector(
    private val collector: FlowCollector<Event<Boolean>>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(Event(value))
    }
}
