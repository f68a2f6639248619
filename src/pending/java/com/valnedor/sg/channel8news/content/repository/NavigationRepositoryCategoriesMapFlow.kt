/*
 * A cold flow that collects the upstream through a categories map collector on each collect call,
 * so the filtering and mapping run again for every collection.
 */
package com.valnedor.sg.channel8news.content.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationRepositoryCategoriesMapFlow(
    private val upstream: Flow<Any?>,
    private val repository: NavigationRepository
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NavigationRepositoryCategoriesMapCollector(collector, repository))
    }
}
