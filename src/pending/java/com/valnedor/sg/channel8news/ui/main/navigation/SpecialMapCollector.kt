package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.main.navigation.model.Event

import unnamed.cq3

internal class SpecialMapCollector<T>(
    private val downstream: cq3<Event<MixPanelKeys.EntrySource>>,
) : cq3<T> {
    /**
     * Every value must be a MixPanelKeys.EntrySource, otherwise the unchecked cast throws before
     * anything reaches downstream.
     */
    override suspend fun emit(value: T) {
        return downstream.emit(
            Event(
                value as MixPanelKeys.EntrySource
            )
        )
    }
}
