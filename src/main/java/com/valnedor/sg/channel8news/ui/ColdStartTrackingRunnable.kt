/*
 * Reports a cold-start duration to New Relic as a breadcrumb, reading and updating the shared
 * AppStartTracker fields while holding AppStartTracker.lock.
 */
package com.valnedor.sg.channel8news.ui

import android.os.SystemClock
import android.view.View

import com.newrelic.agent.android.NewRelic
import unnamed.AppStartTracker

class ColdStartTrackingRunnable(private val view: View) : Runnable {
    override fun run() {
        synchronized(AppStartTracker.lock) {
            // A zero pauseTimeMs means no start point was set, so nothing is reported and
            // recordColdStart is not called.
            if (AppStartTracker.pauseTimeMs == 0L) return

            AppStartTracker.screenName = AppStartTracker.screenName ?: "MainActivity"
            AppStartTracker.hasReportedStart = true

            if (!AppStartTracker.hasReportedResume) {
                var elapsed = AppStartTracker.lastResumeMs
                // The duration is computed once and cached. For example, pauseTimeMs 1000 and
                // elapsedRealtime 1800 give 800.
                if (elapsed == 0L) {
                    elapsed = (SystemClock.elapsedRealtime() - AppStartTracker.pauseTimeMs)
                    AppStartTracker.lastResumeMs = elapsed
                }

                if (elapsed > 0) {
                    val attrs =
                        mapOf(
                            "launchType" to "cold",
                            "screenName" to (AppStartTracker.screenName ?: ""),
                            "durationMs" to elapsed,
                            "isActualColdStart" to true,
                        )

                    // The flag takes the call's result, so a failed recording leaves it false and
                    // a later run retries with the cached duration.
                    AppStartTracker.hasReportedResume =
                        NewRelic.recordBreadcrumb(
                            "AppColdStartManual",
                            attrs,
                        )
                } else {
                    // A non-positive duration is not reported; stop further attempts
                    AppStartTracker.hasReportedResume = true
                }
            }

            AppStartTracker.recordColdStart()
        }
    }
}
