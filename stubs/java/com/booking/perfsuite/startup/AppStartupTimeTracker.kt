// Stand-in for Booking's perfsuite startup tracker (com.booking:perfsuite, not served): reports the
// time from the given process start to the first activity's first resume.
package com.booking.perfsuite.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

object AppStartTimeProvider {
    /** Uptime when this class was first loaded, which the app reads early in Application.onCreate. */
    @JvmStatic val appCreationUptimeMillis: Long = SystemClock.uptimeMillis()
}

class AppStartupTimeTracker(
    private val application: Application,
    private val appStartUptimeMillis: Long,
    private val listener: Listener,
) : Application.ActivityLifecycleCallbacks {
    interface Listener {
        fun onColdStartupTimeIsReady(startupTime: Long, firstActivity: Activity, isActualColdStart: Boolean)
    }

    // A first activity restored from saved state means the process was restarted, not cold-started.
    private var coldStart: Boolean? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (coldStart == null) coldStart = savedInstanceState == null
    }

    override fun onActivityResumed(activity: Activity) {
        application.unregisterActivityLifecycleCallbacks(this)
        listener.onColdStartupTimeIsReady(SystemClock.uptimeMillis() - appStartUptimeMillis, activity, coldStart ?: false)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
