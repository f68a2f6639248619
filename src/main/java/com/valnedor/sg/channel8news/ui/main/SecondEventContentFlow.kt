/*
 * Turns a flow of Event wrappers into a flow of their contents; each collect wraps the caller's
 * collector in SecondEventContentCollector, which drops null content.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondEventContentFlow<T : Any>(private val upstream: Flow<Event<T>>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SecondEventContentCollector(collector))
    }
}
