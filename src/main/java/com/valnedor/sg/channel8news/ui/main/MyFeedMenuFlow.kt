/*
 * Wraps an upstream menu flow so every collected list passes through MyFeedMenuCollector. The
 * upstream is collected again for each new collector.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.HomeMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyFeedMenuFlow(
    private val upstream: Flow<List<HomeMenu>>
) : Flow<List<HomeMenu>> {
    override suspend fun collect(
        collector: FlowCollector<List<HomeMenu>>
    ) {
        upstream.collect(
            MyFeedMenuCollector(collector)
        )
    }
}
