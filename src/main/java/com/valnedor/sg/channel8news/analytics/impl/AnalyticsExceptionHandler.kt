package com.valnedor.sg.channel8news.analytics.impl

import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs the message of uncaught coroutine exceptions.
internal val analyticsExceptionHandler = CoroutineExceptionHandler { _, exception ->
    logException(exception.message)
}
