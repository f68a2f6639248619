package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.main.navigation.model.Event

import unnamed.bq3
import unnamed.cq3

// Wraps every entry source of the upstream flow in an Event.
internal class SpecialMapFlow<T>(
    private val thisUnsafeTransform: bq3<T>
) : bq3<Event<MixPanelKeys.EntrySource>> {
    /**
     * Each call builds a new SpecialMapCollector around the given collector, so no state is shared
     * between collections.
     */
    override suspend fun collect(collector: cq3<Event<MixPanelKeys.EntrySource>>) {
        thisUnsafeTransform.collect(SpecialMapCollector(collector))
    }
}
