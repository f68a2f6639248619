/*
 * Forwards fetchResultFlow to collector and turns an upstream exception into a trailing ERROR, so
 * a failing fetch yields LOADING then ERROR.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

private suspend fun MainViewModel.emitSpecialFetchResult(
    collector: FlowCollector<Status>
) {
    collector.emitAll(
        fetchResultFlow().catch { emitFetchError() }
    )
}
