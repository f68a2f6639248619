/*
 * Forwards every Story list to the wrapped collector as Resource.Success; this path emits no other
 * Resource kind.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceCollector(
    private val collector: FlowCollector<Resource<List<Story>>>
) : FlowCollector<List<Story>> {
    override suspend fun emit(value: List<Story>) {
        collector.emit(Resource.Success(value))
    }
}
