/*
 * Forwards the view model's fetch-result statuses to this collector. If the upstream throws, the
 * exception is turned into Status.ERROR and the stream ends there instead of propagating.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.ui.fetchResultFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Status>.emitFetchResult(model: MainViewModel) {
    emitAll(
        model
            .fetchResultFlow()
            .catch { emitError(it) },

        )
}
