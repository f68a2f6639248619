/*
 * Turns an entity-list flow into a cold flow of report models sorted by the subscription's topic
 * list. Collect subscribes upstream and hands every emitted list to
 * SpecialReportsSubscriptionFlowMap1Collector, which maps it and then sorts it. The subscription
 * is fixed at construction, so a changed topic order needs a new instance.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.SpecialReportEntity
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored special report entities to models ordered by the subscription's topics.
 */
class SpecialReportsSubscriptionFlowMap1(
    private val upstream: Flow<List<SpecialReportEntity>>,
    private val repository: NavigationRepository,
    private val subscription: SubscriptionData
) : Flow<List<SpecialReport>> {

    override suspend fun collect(collector: FlowCollector<List<SpecialReport>>) {
        upstream.collect(SpecialReportsSubscriptionFlowMap1Collector(collector, repository, subscription))
    }
}
