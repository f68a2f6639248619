/*
 * Each collection of this flow subscribes to the upstream and maps every emitted entity list
 * through NewsSocialLinksMapCollector.
 */
package com.valnedor.sg.channel8news.content.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationRepositorySocialLinksMapFlow1(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NewsSocialLinksMapCollector(collector))
    }
}
