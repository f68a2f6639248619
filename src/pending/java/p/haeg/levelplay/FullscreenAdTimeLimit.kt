/*
 * Enforces a publisher time limit on a fullscreen ad. When the ad's activity or dialog is reported
 * as displayed, a coroutine waits publisherTimeout seconds. It then force-closes the ad through
 * FullscreenTimer or hands off to a FullscreenCloseHandler. Events arrive through the handlers
 * listed in fillEventsData, and create must run first so that the timer exists. For ad activities
 * in classNameList, lifecycle callbacks pause and resume the wait, with the time already waited
 * carried in totalDuration; after a forced close, foreground-stop and close signals are combined
 * to cache a success or failure result per ad format.
 */
package p.haeg.levelplay

import android.app.Activity
import android.app.Application
import android.app.Dialog

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.Supplier2

abstract class FullscreenAdTimeLimit(
    eventBus: EventBus?,
    val coroutineScope: CoroutineScope,
    val mediation: AdSdk,
    val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    private val classNameList: List<String>,
    getForegroundClosableObject: Supplier2?,
) : AdFlowBase(), AdEventListener {
    private var eventsData: MutableList<EventDataEntry<*>> = ArrayList()
    /**
     * Given in seconds, and may be read by coroutines on other threads; zero or less turns the
     * limit off in startTimeLimit.
     */
    @Volatile
    var publisherTimeout: Long = 0
        private set
    /**
     * Held weakly so this class does not keep the ad's activity alive.
     */
    private var adActivity: WeakReference<Activity>? = null
    private var adDialog: WeakReference<Dialog>? = null
    private var timeLimitJob: Job? = null
    // Milliseconds already waited before earlier cancellations
    private var totalDuration: Long = 0
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    private var foregroundStoppedJob: Job? = null
    private var adClosedJob: Job? = null
    private var adDisplayJob: Job? = null
    private var closeHandler: FullscreenCloseHandler<Long>? = null
    private var fullscreenTimer: FullscreenTimer? = null
    private var eventBus: EventBus? = eventBus
    private var getForegroundClosableObject: Supplier2? = getForegroundClosableObject
    var state: StateHolder = StateHolderProvider.getStateHolder()
        private set

    /**
     * Set only in onForceClosed; until then the combine collector in onAdDisplayActivity drops
     * every pair, so a result is cached only after a forced close.
     */
    private val finished = AtomicBoolean(false)

    /**
     * These shared flows have no replay, and combine emits nothing until each of them has produced
     * at least one value.
     */
    private val displayedFlow = MutableSharedFlow<Boolean>()
    private val closedFlow = MutableSharedFlow<Boolean>()

    private val forceCloseListener = object : ForceCloseListener {
        override fun onActivityMismatch(mainInfo: String, extractedActivityClassName: String) {
            TelemetryReporter.report(
                TelemetryEvent.TL_ACTIVITY_NOT_FOUND,
                "$mainInfo [$extractedActivityClassName]\nForeground Activity: " +
                    "${ForegroundActivityManager.getForegroundActivity()?.javaClass?.name}" +
                    "\nExpected Activities[${classNameList.joinToString(",")}]\n",
                "Mediation [$mediation]\nAdNetwork [$adNetwork]\nAdFormat [$adFormat]" +
                    "\nPublisherTimeout [$publisherTimeout]\nTotalDuration [$totalDuration]"
            )
        }

        override fun onActivityNotExtracted() {
            TelemetryReporter.report(
                TelemetryEvent.TL_ACTIVITY_NOT_FOUND,
                "Foreground Activity: ${ForegroundActivityManager.getForegroundActivity()?.javaClass?.name}" +
                    "\nCan not extract Ad Activity\nExpected Activities[${classNameList.joinToString(",")}]" +
                    "\nMediation [$mediation]\nAdNetwork [$adNetwork]\nAdFormat [$adFormat]"
            )
        }

        // Unregistering first stops the activity's lifecycle from restarting the limit; finished
        // is then set so that a result can be cached.
        override fun onForceClosed(activity: WeakReference<Activity>) {
            LifecycleHelper.unregister(adActivity?.get(), lifecycleCallbacks)
            lifecycleCallbacks = null
            finished.set(true)
        }
    }


    open fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        // Cancelling with no cause is not a pause, so the completion handler in startTimeLimit
        // calls finish.
        stop()
    }

    open fun onAdClosed(ad: Any?) {
        // Replaces any pending emission; the stop below then ends the wait and triggers finish.
        adClosedJob?.cancel()
        adClosedJob = coroutineScope.launch {
            closedFlow.emit(true)
        }
        stop()
    }

    open fun onAdDisplayActivity(activity: Activity?) {
        // A null activity falls back to whatever ResultUtils reports as current.
        adActivity = if (null != activity)
            WeakReference<Activity>(activity)
        else
            WeakReference<Activity>(ResultUtils.getCurrentActivity())

        // Restarts the collector, so combine state from an earlier display is discarded.
        adDisplayJob?.cancel()
        adDisplayJob = coroutineScope.launch {
            combine(displayedFlow, closedFlow) { adDisplayed, adClosed ->
                Pair(adDisplayed, adClosed)
            }.collect { (adDisplayed, adClosed) ->
                if (!finished.get()) return@collect

                // Example: a stopped foreground activity found in classNameList (true) plus a
                // close (true) gives SUCCESS; a stopped activity outside the list gives FAILURE.
                val result = if (adDisplayed && adClosed) {
                    TimeLimitResult.SUCCESS_TIME_LIMIT
                } else {
                    TimeLimitResult.FAILURE_TIME_LIMIT
                }

                ResultCache.getResults().put(adFormat, result)
                // Once an ad activity has been seen stopping, further foreground-stop events are
                // no longer needed.
                if (adDisplayed)
                    unregisterForegroundListener()
            }
        }

        ConfigFeature.getLifecycleEvents().subscribe(EventType2.APP_ON_FOREGROUND_ACTIVITY_STOPPED, this::onForegroundActivityStopped)

        val displayedActivity = adActivity?.get()
        if (displayedActivity != null) {
            // An unexpected activity is only reported, and no pause or resume callbacks are
            // attached.
            if (!classNameList.contains(displayedActivity.javaClass.name)) {
                logDifferentActivity(displayedActivity.javaClass.name)
            } else {
                // The first callback pauses the limit and adds the elapsed time to totalDuration;
                // the second restarts it with the time that remains.
                lifecycleCallbacks = LifecycleHelper.register(
                    displayedActivity,
                    {
                        stop(TimeLimitCancellation())
                    },
                    {
                        startTimeLimit()
                    }
                )
            }
        }

        // Runs in every case, so even without lifecycle callbacks the limit runs as one
        // uninterrupted wait.
        startTimeLimit()
    }

    open fun onAdDisplayDialog(dialog: Dialog?) {
        if (dialog != null) {
            adDialog = WeakReference<Dialog>(dialog)
        }

        // Dialogs get no pause or resume handling; the wait simply starts, or restarts if one is
        // already running.
        startTimeLimit()
    }



    fun logDifferentActivity(extractedActivityClassName: String) {
        forceCloseListener.onActivityMismatch("Different Activity for Lifecycle", extractedActivityClassName)
    }

    override fun releaseResources() {
        // Stopping first lets a running wait end through finish before the handlers, references
        // and helpers below are dropped.
        stop()
        publisherTimeout = 0
        getForegroundClosableObject = null
        LifecycleHelper.unregister(adActivity?.get(), lifecycleCallbacks)
        lifecycleCallbacks = null
        adActivity?.clear()
        adDialog?.clear()
        timeLimitJob?.cancel()
        timeLimitJob = null
        eventBus = null
        foregroundStoppedJob?.cancel()
        foregroundStoppedJob = null
        adClosedJob?.cancel()
        adClosedJob = null
        adDisplayJob?.cancel()
        adDisplayJob = null
        unregisterForegroundListener()
        closeHandler?.release()
        closeHandler = null
        fullscreenTimer?.release()
        fullscreenTimer = null
    }

    override fun create(onDoneCallback: Supplier2): AdFlowBase? {

        // Returning null means the time limit is disabled for this format and network, and no
        // timer is built.
        return if (!ConfigFeature.getTimeLimitConfig().isEnabled(adFormat, adNetwork)) {
            null
        } else {
            super.create(onDoneCallback)
            fullscreenTimer = FullscreenTimer(eventBus, adFormat, mediation, adNetwork)
            this
        }
    }

    override fun getEventsData(): MutableList<EventDataEntry<*>> {
        return eventsData
    }

    /**
     * Maps each event type to its handler; the list is returned by getEventsData.
     */
    override fun fillEventsData() {
        getEventsData().add(
            EventDataEntry(
                EventType2.ON_AD_ACTIVITY_DISPLAYED,
                this::onAdDisplayActivity
            )
        )
        getEventsData().add(
            EventDataEntry(
                EventType2.ON_AD_DIALOG_DISPLAYED,
                this::onAdDisplayDialog
            )
        )
        getEventsData().add(EventDataEntry(EventType2.ON_AD_CLOSED, this::onAdClosed))
        getEventsData().add(EventDataEntry(EventType2.ON_AD_BLOCKED, this::onAdBlocked))
    }

    fun stop(cause: CancellationException? = null) {
        // A TimeLimitCancellation cause marks a pause; with no cause or any other cause, the
        // completion handler calls finish.
        timeLimitJob?.cancel(cause)
        timeLimitJob = null
    }

    open fun startTimer() {
        // Built lazily once, and then reused by later triggers.
        if (closeHandler == null) {
            closeHandler = FullscreenCloseHandler(
                eventBus,
                coroutineScope,
                classNameList,
                EventType2.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT,
                EventType2.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                forceCloseListener,
                getForegroundClosableObject
            )
        }
        closeHandler?.trigger(publisherTimeout)
    }

    fun startTimeLimit() {
        if (publisherTimeout <= 0) {
            return
        }

        // The earlier wait is cancelled as a pause, so its elapsed time is kept and finish is not
        // called.
        stop(TimeLimitCancellation())
        timeLimitJob = coroutineScope.launch {
            delayWithCancellationTracking()
            // Skips the close if cancellation arrived just as the delay returned.
            if (isActive) {
                // FullscreenTimer closes the ad directly when it can; otherwise the close handler
                // is triggered.
                if (fullscreenTimer?.canForceClose() == true) {
                    fullscreenTimer?.forceClose(publisherTimeout)
                } else {
                    startTimer()
                }
            }
        }

        // Normal completion, or a cancellation that is not a pause, ends the flow through finish.
        timeLimitJob?.invokeOnCompletion { cause ->
            if (cause !is TimeLimitCancellation) {
                finish()
            }
        }
    }

    fun unregisterForegroundListener() {
        ConfigFeature.getLifecycleEvents().unsubscribe(EventType2.APP_ON_FOREGROUND_ACTIVITY_STOPPED,
            this::onForegroundActivityStopped)
    }

    // Waits out the rest of the time limit; on cancellation the waited time is added to totalDuration
    suspend fun delayWithCancellationTracking() {
        val startTime = System.currentTimeMillis()

        try {
            // Example: with a 30 s timeout and a pause after 12,000 ms, totalDuration becomes
            // 12000 and the next wait is 18,000 ms.
            delay(TimeUnit.SECONDS.toMillis(publisherTimeout) - totalDuration)
        } catch (e: CancellationException) {
            // Every cancellation is counted, including stop without a cause; rethrowing keeps the
            // coroutine cancelled.
            totalDuration += System.currentTimeMillis() - startTime
            throw e // cancel delay
        }
    }

    fun onForegroundActivityStopped(weakRefActivity: WeakReference<Activity>?) {
        // Ignores events whose reference is missing or whose activity has already been collected.
        if (null == weakRefActivity) {
            return
        }

        val stoppedActivity: Activity? = weakRefActivity.get()
        if (null == stoppedActivity) {
            return
        }

        // Only the latest stop is emitted; the value is true when the stopped activity is one of
        // the ad activities.
        foregroundStoppedJob?.cancel()
        foregroundStoppedJob = coroutineScope.launch {
            displayedFlow.emit(classNameList.contains(stoppedActivity.javaClass.name))
        }
    }

    fun setTimeoutSeconds(time: Long) {
        // Takes seconds; it takes effect on the next startTimeLimit call, not on a wait already
        // running.
        publisherTimeout = time
    }

}
