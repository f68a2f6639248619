/*
 * Suspends for timeoutMillis, then emits one TIMEOUT status; callers invoke collect directly, as
 * this is not a Flow.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AwaitFetchResultTimeoutFlow(private val timeoutMillis: Long) {
    suspend fun collect(collector: FlowCollector<Status>) {
        delay(timeoutMillis)
        collector.emit(Status.TIMEOUT)
    }
}
