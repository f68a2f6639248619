/*
 * Emits one ERROR status, as the catch handler in emitSpecialFetchResult does.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Status>.emitFetchError() {
    emit(Status.ERROR)
}
