package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.FlowCollector

class EventContentCollector1<T : Any>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only forwards content of events that have not been handled yet
        (value as Event<*>).contentIfNotHandled?.let {
            downstream.emit(it)
        }
    }
}
