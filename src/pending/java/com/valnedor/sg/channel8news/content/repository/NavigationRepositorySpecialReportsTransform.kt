/*
 * Chooses the flow to forward for a subscription value: with topics, the special report records
 * matching those UUIDs are wrapped in a special reports map flow; otherwise a flow of one empty
 * list is used.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<Any?>.transformSpecialReports(
    repository: NavigationRepository,
    arg: Any?
) {
    val v = arg as SubscriptionData?
    val source: Flow<Any?> = if (v != null) {
        if (!v.topics.isNullOrEmpty()) {
            NavigationRepositorySpecialReportsMapFlow(
                repository.specialReportDao.getSpecialReportsByUUIds(v.topics),
                repository,
                v
            )
        } else {
            // Subscribed, but without any topics
            flow { emit(emptyList<Any>()) }
        }
    } else {
        // No subscription data available
        flow { emit(emptyList<Any>()) }
    }
    // emitAll forwards every emission of the chosen flow and returns only when that flow
    // completes.
    emitAll(source)
}
