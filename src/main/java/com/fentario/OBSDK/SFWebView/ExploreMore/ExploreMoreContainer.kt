/*
 * Manages one full-screen overlay widget for the process. configure stores settings and builds the
 * widget, show attaches it to an activity's window when timing and count limits allow, and dismiss
 * or a click removes it. Removal records the dismissal time and starts a coroutine that rebuilds
 * the widget after showTimerInterval seconds, so a later show can succeed. The methods share
 * shownCount, dismissedAt, shown, widget and job, and configure must run before show, or no widget
 * exists to attach.
 */
package com.fentario.OBSDK.SFWebView.ExploreMore

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.melsadex.sdk.internal.ExploreMoreDelegate
import tv.melsadex.sdk.internal.ExploreMoreWidget
import tv.melsadex.sdk.internal.ExploreMoreSettings
import tv.melsadex.sdk.internal.ExploreMoreConfig

class ExploreMoreContainer(private val contextRef: WeakReference<Context>) : DefaultLifecycleObserver {

    private val tag = "ExploreMoreContainer"

    private var settings: ExploreMoreSettings? = null
    private var config: ExploreMoreConfig? = null
    /**
     * Held weakly; if the delegate has been collected, createWidget builds nothing.
     */
    private var delegateRef: WeakReference<ExploreMoreDelegate>? = null

    private var createdAt: Date? = null
    private var dismissedAt: Date? = null
    /**
     * Counts shows since the last reset and is compared with maxShowCount in configure, show and
     * scheduleAutoHide.
     */
    private var shownCount = 0

    private var widget: ExploreMoreWidget? = null

    private var shown = false
    private var job: Job? = null
    private var onDismissed: Runnable? = null

    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onCreate(owner: LifecycleOwner) = Unit
    /**
     * ProcessLifecycleOwner reports onStop when the whole app leaves the foreground, so the limits
     * start over with each foreground session.
     */
    override fun onStop(owner: LifecycleOwner) = reset()
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun isShown(): Boolean {
        return this.shown
    }

    fun configure(settings: ExploreMoreSettings, config: ExploreMoreConfig, delegate: ExploreMoreDelegate) {
        this.settings = settings
        this.config = config
        this.delegateRef = WeakReference(delegate)

        LogInstrumentation.d(tag, "Explore More settings set")

        // Builds only when nothing is visible, built or waiting to be rebuilt, and the show limit
        // is not yet reached.
        if (!shown && widget == null && job == null && shownCount < settings.maxShowCount) {
            createWidget()
        }
    }

    fun show(activity: Activity, onExploreMoreDismissed: Runnable?) {
        LogInstrumentation.d(tag, "Trying to show Explore More")

        // Stored before the shown check, so a repeated call while visible replaces the callback
        // that dismiss will run.
        this.onDismissed = onExploreMoreDismissed

        if (shown) return

        val now = Date()
        // Seconds since dismissal: with dismissedAt 45,000 ms ago this is 45, and a
        // showTimerInterval of 60 gives 45 <= 60, so show refuses.
        val timeFromDismiss = (now.time - (dismissedAt?.time ?: 0)) / 1000
        val showTimer = settings?.showTimerInterval ?: 0

        if (dismissedAt != null) {
            // The count limit is checked here only after a dismissal; before the first dismissal
            // only configure's check applies.
            if (timeFromDismiss <= showTimer || shownCount >= (settings?.maxShowCount ?: 0)) {
                LogInstrumentation.d(tag, "Explore More not shown - limits reached")
                onExploreMoreDismissed?.run()
                return
            }
        }

        widget?.let {
            // shown is set at once, before the main-thread attach runs, so a second show call
            // returns early.
            shownCount++
            shown = true
            CoroutineScope(Dispatchers.Main).launch {
                attachView(activity, it)
                LogInstrumentation.d(tag, "Explore More shown")
            }
        } ?: run {
            LogInstrumentation.d(tag, "Explore More not shown - widget not created")
            onExploreMoreDismissed?.run()
        }
    }

    fun dismiss() {
        if (!shown) return
        removeWidget()
        onDismissed?.run()
        LogInstrumentation.d(tag, "Explore More dismissed")
    }

    fun reset() {
        shownCount = 0
        dismissedAt = null
        // A visible widget is kept so that dismiss can still remove it from its parent.
        if (!shown) widget = null
        job?.cancel()
        job = null
    }

    // Distance between the top of the visible window frame and the content view.
    private fun getStatusBarOffset(activity: Activity): Int {
        val windowSize = Rect()
        val window = activity.window

        val decorWindowSize = window.decorView.run {
            getWindowVisibleDisplayFrame(windowSize)
            windowSize.top
        }

        val contentViewSize = window.findViewById<View>(android.R.id.content).top

        // If the content top is 0 and the visible frame top is 63, this returns -63, and
        // attachView pads by abs(-63) = 63.
        return contentViewSize - decorWindowSize
    }

    private fun attachView(activity: Activity, view: View) {
        val statusBarOffset = getStatusBarOffset(activity)
        view.setPadding(0, abs(statusBarOffset), 0, 0)
        activity.window
            .addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun createWidget() {
        config?.let {
            val delegate = delegateRef?.get()
            val ctx = contextRef.get()
            if (delegate != null && ctx != null) {
                // A click forwards the URL and removes the widget, which schedules a rebuild but
                // does not run onDismissed.
                widget = ExploreMoreWidget(ctx, it) { clickUrl ->
                    delegate.onOrganicClick(clickUrl)
                    removeWidget()
                }
                createdAt = Date()
                LogInstrumentation.d(tag, "Explore More widget created")
                return
            }
        }
        LogInstrumentation.d(tag, "Explore More widget not created - config not set")
    }

    private fun removeWidget() {
        widget?.let {
            // Detaching is posted to the main thread, while the state below is cleared at once.
            CoroutineScope(Dispatchers.Main).launch {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            widget = null
            dismissedAt = Date()
            scheduleAutoHide()
            shown = false
            LogInstrumentation.d(tag, "Explore More removed from screen")
        }
    }

    // Recreates the widget once the show interval has passed, unless the show limit is reached.
    private fun scheduleAutoHide() {
        val settings = this.settings ?: return
        // At the limit no rebuild is scheduled, so widget stays null and show reports that the
        // widget was not created.
        if (shownCount >= settings.maxShowCount) return
        job = CoroutineScope(Dispatchers.Main).launch {
            // The interval is in seconds: 30 becomes 30,000 ms.
            delay(this@ExploreMoreContainer.settings!!.showTimerInterval * 1000L)
            createWidget()
            job?.cancel()
            job = null
        }
    }
}
