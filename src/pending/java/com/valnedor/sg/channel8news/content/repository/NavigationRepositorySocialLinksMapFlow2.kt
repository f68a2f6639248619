/*
 * Flow adapter that routes upstream emissions through EntertainmentSocialLinksMapCollector,
 * running the mapping again for every collector.
 */
package com.valnedor.sg.channel8news.content.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationRepositorySocialLinksMapFlow2(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EntertainmentSocialLinksMapCollector(collector))
    }
}
