/*
 * Takes Event wrappers and passes the value from getContentIfNotHandled to the downstream
 * collector, emitting nothing when that call returns null.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import kotlinx.coroutines.flow.FlowCollector

class SecondEventContentCollector<T : Any>(private val downstream: FlowCollector<T>) :
    FlowCollector<Event<T>> {
    override suspend fun emit(value: Event<T>) {
        value.getContentIfNotHandled()?.let {
            downstream.emit(it)
        }
    }

}
