package unnamed

import android.app.Activity
import com.booking.perfsuite.startup.AppStartupTimeTracker

/**
 * Hands the measured cold start to AppStartTracker, which reports it as a breadcrumb.
 */
class StartupTimeReporter : AppStartupTimeTracker.Listener {
    override fun onColdStartupTimeIsReady(startupTime: Long, firstActivity: Activity, isActualColdStart: Boolean) {
        synchronized(AppStartTracker.lock) {
            AppStartTracker.screenName = firstActivity.javaClass.simpleName
            AppStartTracker.coldStartDurationMs = startupTime
            AppStartTracker.isActualColdStart = isActualColdStart
            AppStartTracker.recordColdStart()
        }
    }
}
