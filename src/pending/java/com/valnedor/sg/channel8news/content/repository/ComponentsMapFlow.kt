/*
 * Cold flow that maps landing pages to component lists: each collect call collects upstream anew,
 * wrapping the caller's collector in a fresh ComponentsMapCollector so the mapping runs in the
 * collecting coroutine.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.LandingPageWithDetailsEntity
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.HomeMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentsMapFlow(
    private val upstream: Flow<LandingPageWithDetailsEntity>,
    private val menu: HomeMenu,
    private val numberItemPerAds: Int,
    private val repository: LandingRepository
) : Flow<List<Component>?> {
    override suspend fun collect(collector: FlowCollector<List<Component>?>) {
        upstream.collect(ComponentsMapCollector(collector, menu, numberItemPerAds, repository))
    }
}
