/*
 * Reports any upstream failure to the collector as a single Status.ERROR value.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Status>.emitError(t: Throwable) {
    emit(Status.ERROR)
}
