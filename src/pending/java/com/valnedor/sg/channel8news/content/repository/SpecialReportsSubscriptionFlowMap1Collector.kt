/*
 * Maps each incoming entity list to report models using the current text size, then sorts them
 * with SpecialReportTopicComparator and emits one sorted list per upstream list.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.content.mapper.toSpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted entity list to models, sorts them by the subscription's topic order
 * and passes them on.
 */
class SpecialReportsSubscriptionFlowMap1Collector(
    private val downstream: FlowCollector<List<SpecialReport>>,
    private val repository: NavigationRepository,
    private val subscription: SubscriptionData
) : FlowCollector<List<SpecialReportEntity>> {

    override suspend fun emit(value: List<SpecialReportEntity>) {
        // textSize is read for each entity as the list is mapped, so every emission reflects the
        // value at that moment.
        val reports = value.map { it.toSpecialReport(repository.appManager.textSize) }
        // The comparator ranks each report by indexOf in topics. With topics [A, B], reports A, B
        // and an unlisted C get 0, 1 and -1, so C sorts first. Null topics make every key null and
        // equal, and because sortedWith is stable, the input order is kept.
        downstream.emit(reports.sortedWith(SpecialReportTopicComparator(subscription)))
    }
}
