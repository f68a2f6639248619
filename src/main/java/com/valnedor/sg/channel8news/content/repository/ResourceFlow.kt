/*
 * Exposes a Story-list flow as a flow of Resource values by routing each upstream emission through
 * ResourceCollector when collect is called.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceFlow(
    private val upstream: Flow<List<Story>>
) : Flow<Resource<List<Story>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<Story>>>) {
        // Upstream exceptions are not caught here.
        upstream.collect(ResourceCollector(collector))
    }
}
