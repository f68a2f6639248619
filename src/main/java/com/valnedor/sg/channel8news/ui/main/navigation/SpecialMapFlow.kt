/*
 * Builds a cold flow over an upstream flow of T; each collection collects the upstream once, and
 * every value passes through SpecialMapCollector, which casts it and wraps it.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.wrapper.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every entry source of the upstream flow in an Event.
internal class SpecialMapFlow<T>(
    private val thisUnsafeTransform: Flow<T>
) : Flow<Event<MixPanelKeys.EntrySource>> {
    override suspend fun collect(collector: FlowCollector<Event<MixPanelKeys.EntrySource>>) {
        thisUnsafeTransform.collect(SpecialMapCollector(collector))
    }
}
