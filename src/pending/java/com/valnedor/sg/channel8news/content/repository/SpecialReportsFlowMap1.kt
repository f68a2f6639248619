/*
 * Wraps an entity-list flow as a cold flow of report models. Each collect starts a fresh upstream
 * collection and routes every emitted list through SpecialReportsFlowMap1Collector, which maps it
 * using the text size current at that moment.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of stored special report entities to special report models.
 */
class SpecialReportsFlowMap1(
    private val upstream: Flow<List<SpecialReportEntity>>,
    private val repository: NavigationRepository
) : Flow<List<SpecialReport>> {

    override suspend fun collect(collector: FlowCollector<List<SpecialReport>>) {
        // Nothing runs until collect is called, and a new collector is built for each call, so
        // separate collections share only the upstream and the repository.
        upstream.collect(SpecialReportsFlowMap1Collector(collector, repository))
    }
}
