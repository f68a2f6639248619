package com.valnedor.sg.channel8news.content.model.wrapper

import androidx.lifecycle.Observer as sn7

/**
 * @property onEventUnhandledContent (T) -> Unit Function to be called when content of the event
 * hasn't been handled yet
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : sn7<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // The callback runs only when getContentIfNotHandled returns non-null. A null result is
        // dropped without any call.
        value.getContentIfNotHandled()?.let { content -> onEventUnhandledContent(content) }
    }
}
