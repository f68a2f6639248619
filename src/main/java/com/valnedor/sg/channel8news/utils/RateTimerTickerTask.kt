/*
 * Runs an action repeatedly on the IO dispatcher within the given scope until the returned job or
 * the scope is cancelled.
 */
package com.valnedor.sg.channel8news.utils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RateTimerTickerTask @Inject constructor() : TickerTask() {
    override fun doTaskPeriodically(
        scope: CoroutineScope,
        period: Long,
        action: suspend () -> Unit
    ): Job {
        return scope.launch(Dispatchers.IO) {
            while (isActive) {
                // The action runs first and the delay follows it, so the interval between ticks is
                // period milliseconds plus the action's run time.
                action()
                delay(period)
            }
        }
    }
}
