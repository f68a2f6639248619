/*
 * Unwraps each upstream Event into its contentIfNotHandled value via EventContentCollector1, and
 * emits nothing when that value is null.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventContentFlow1(private val upstream: Flow<Event<*>>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(EventContentCollector1<Event<*>>(collector))
    }
}
