/*
 * Adapts a downstream collector of Event-wrapped entry sources to accept any T: each emitted value
 * is cast to MixPanelKeys.EntrySource, wrapped in a new Event and forwarded downstream.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector<T>(
    private val downstream: FlowCollector<Event<MixPanelKeys.EntrySource>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit(
            Event(
                value as MixPanelKeys.EntrySource
            )
        )
    }
}
