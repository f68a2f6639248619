/*
 * Looks up live stream details through the repository for each non-null value and forwards them;
 * null values emit nothing, and lookup exceptions propagate to the collector.
 */
package com.valnedor.sg.channel8news.content.repository

import kotlinx.coroutines.flow.FlowCollector

internal class LiveStreamBannerCollector(
    private val downstream: FlowCollector<LiveVideoDetails>,
    private val repository: LandingRepository
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == null) return
        val streamDetails = repository.getLiveStreamDetails(value)
        downstream.emit(streamDetails)
    }
}
