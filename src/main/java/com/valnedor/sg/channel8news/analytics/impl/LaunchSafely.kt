package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Failures of the block are logged instead of being propagated.
internal fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit) =
    launch {
        // runCatching catches every Throwable, including CancellationException, so cancellation is
        // logged too.
        kotlin.runCatching {
            block.invoke(this)
        }
            .onFailure { logException(it.message) }
    }
