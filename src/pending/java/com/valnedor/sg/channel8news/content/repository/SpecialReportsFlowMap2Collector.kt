package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.content.mapper.toSpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted entity list to models using the current text size and passes it on.
 */
class SpecialReportsFlowMap2Collector(
    private val downstream: FlowCollector<List<SpecialReport>>,
    private val repository: NavigationRepository
) : FlowCollector<List<SpecialReportEntity>> {

    override suspend fun emit(value: List<SpecialReportEntity>) {
        // Text size is read again for every emitted list, so a change applies from the next
        // emission on. An empty list passes through as an empty list.
        downstream.emit(value.map { it.toSpecialReport(repository.appManager.textSize) })
    }
}
