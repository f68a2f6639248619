/*
 * Emits LOADING, runs the landing fetch, then emits SUCCESS. If the fetch throws, the flow ends
 * before SUCCESS.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.ui.main.MainViewModel
import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MainViewModel.fetchResultFlow(): Flow<Status> = flow {
    emit(Status.LOADING)
    fetchLandingScope()
    emit(Status.SUCCESS)
}
