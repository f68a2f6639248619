/*
 * Contract for repeating a suspend action each period inside a scope, returning its Job.
 */
package com.valnedor.sg.channel8news.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class TickerTask {
    abstract fun doTaskPeriodically(scope: CoroutineScope, period:Long, action: suspend () -> Unit):Job
}
