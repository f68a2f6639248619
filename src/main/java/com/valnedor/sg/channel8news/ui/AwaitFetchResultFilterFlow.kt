/*
 * Wraps a Status flow so that collectors only receive SUCCESS or TIMEOUT values.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AwaitFetchResultFilterFlow(
    private val upstream: Flow<Status>
) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        // Nothing is collected from upstream until collect is called, and each call collects it
        // again.
        val filtered = AwaitFetchResultStatusFilter(collector)
        upstream.collect(filtered)
    }
}
