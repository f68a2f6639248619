/*
 * Activity that reports its start and stop to the New Relic ApplicationStateMonitor and meets
 * TraceFieldInterface without storing any trace. Each lifecycle hook calls its superclass first
 * and then tells the monitor.
 */
package com.valnedor.sg.channel8news.ui.videoplayer

import androidx.appcompat.app.AppCompatActivity

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class OoyalaVideoPlayerActivity : AppCompatActivity(), TraceFieldInterface {
    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace) {
        // No trace is kept for this screen.
    }
}
