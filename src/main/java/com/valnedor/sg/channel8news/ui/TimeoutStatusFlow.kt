/*
 * Emits a single TIMEOUT once timeout milliseconds have passed after collection starts.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun timeoutStatusFlow(timeout: Long): Flow<Status> = flow {
    delay(timeout)
    emit(Status.TIMEOUT)
}
