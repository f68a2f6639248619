package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * Fills in the cold-start state that MainApp resets: when the first activity was created, and
 * whether the app went to the background before the start was reported.
 */
object ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(AppStartTracker.lock) {
            if (!AppStartTracker.firstActivityCreated) {
                AppStartTracker.firstActivityCreated = true
                AppStartTracker.firstActivityCreatedAt = SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) return
        synchronized(AppStartTracker.lock) {
            if (!AppStartTracker.startReported) AppStartTracker.wentToBackground = true
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
