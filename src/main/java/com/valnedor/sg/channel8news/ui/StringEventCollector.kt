/*
 * Wraps each collected value in a new Event for the downstream collector.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.FlowCollector

class StringEventCollector<T>(private val downstream: FlowCollector<Event<String>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a String at runtime, since T itself is unchecked.
        downstream.emit(Event(value as String))
    }
}
