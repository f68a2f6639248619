/*
 * Watches a full-screen ad's events and, once the user has clicked enough times after the ad has
 * been shown long enough, hands the configured click-threshold item to a FullscreenCloseHandler.
 * create checks the format, the config and the item, then turns tracking on. fillEventsData routes
 * displayed, clicked, blocked and closed events to the synchronized handlers. A display records a
 * timestamp, clicks are checked against both thresholds, and a block, a close or an ad-activity
 * change stops tracking. A passing click launches applyThreshold in the coroutine scope and calls
 * finish when that job completes, while releaseResources cancels the job and resets the handler.
 */
package com.mibefen.sdk.engine.features.clickthreshold

import android.app.Activity
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import p.haeg.levelplay.AdEventListener
import p.haeg.levelplay.AdFlowBase
import p.haeg.levelplay.ClickThresholdListener
import p.haeg.levelplay.Engine
import p.haeg.levelplay.ErrorCode
import p.haeg.levelplay.ErrorLogger
import p.haeg.levelplay.EventBus
import p.haeg.levelplay.EventDataEntry
import p.haeg.levelplay.EventType2
import p.haeg.levelplay.FullscreenCloseHandler
import unnamed.Supplier2

class ClickThresholdFlow constructor(
    private val eventBus: EventBus?,
    private val coroutineScope: CoroutineScope,
    private val mediation: AdSdk,
    private val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    private val classNameList: List<String>,
    private var getForegroundClosableObject: Supplier2?
) : AdFlowBase(), AdEventListener {
    private lateinit var eventsData: List<EventDataEntry<*>>
    private var clickThresholdItem: ClickThresholdData.ClickThresholdItem? = null
    /**
     * Stays null until ON_AD_DISPLAYED arrives, so clicks before that are counted but never reach
     * the threshold checks.
     */
    private var displayTimeMillis: Long? = null
    private var thresholdHandler: FullscreenCloseHandler<ClickThresholdData.ClickThresholdItem>? =
        null
    private var pendingJob: Job? = null
    /**
     * Incremented on every click while tracking is on, including clicks before display or before
     * the minimum display time, and never reset here.
     */
    private val clickCount: AtomicInteger = AtomicInteger(0)

    /**
     * Becomes true only when create passes all of its checks, so a flow that was never created
     * ignores clicks.
     */
    private val clickTracking = AtomicBoolean(false)

    /**
     * Returns null, so no flow runs, when the format is not full-screen, the feature is disabled
     * for this format and network, or no threshold item is configured.
     */
    override fun create(onDoneCallback: Supplier2): AdFlowBase? {
        if(adFormat.isFullScreenFormat().not()) return null
        if(Engine.configController().isClickThresholdEnabled(adFormat, adNetwork).not()) return null
        clickThresholdItem = Engine.configController().getClickThresholdItem(adFormat, adNetwork)
        if (clickThresholdItem == null) return null
        clickTracking.set(true)
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData =
            ArrayList<EventDataEntry<*>>().apply {
                add(EventDataEntry(EventType2.ON_AD_CLICKED) { ad: Any? -> onAdClicked(ad) })
                add(EventDataEntry(EventType2.ON_AD_BLOCKED) { ad: Array<AdBlockReason> ->
                    onAdBlocked(
                        ad
                    )
                })
                add(EventDataEntry(EventType2.ON_AD_CLOSED) { ad: Any? -> onAdClosed(ad) })
                add(EventDataEntry(EventType2.ON_AD_DISPLAYED) { ad: Any? -> onAdDisplayed(ad) })
            }
    }

    override fun getEventsData(): List<EventDataEntry<*>> {
        return eventsData
    }

    @Synchronized
    fun onAdBlocked(adBlockReasons: Array<AdBlockReason>?) {
        clickTracking.set(false)
    }

    @Synchronized
    fun onAdClicked(ad: Any?) {
        if (!clickTracking.get()) {
            return
        }

        // The count is taken before the timing checks, so early clicks still add toward the click
        // threshold.
        val clickCount = this.clickCount.incrementAndGet()
        val thresholdItem = clickThresholdItem ?: return
        val currentDisplayTimeMillis = displayTimeMillis ?: return
        val currentClickTimeMillis = System.currentTimeMillis()
        // Integer division truncates, so a click 2999 ms after display counts as 2 seconds.
        val showTimeSec = (currentClickTimeMillis - currentDisplayTimeMillis) / 1000
        val cfgController = Engine.configController()
        val cfgAdUnit = cfgController.getClickThresholdSettings(adFormat)
        val isPreInitModel = cfgController.isPreInitModel(adFormat)
        // The stricter of the item's and the ad format settings' thresholds applies
        val minDisplayTimeConfig = if (!isPreInitModel && cfgAdUnit != null) cfgAdUnit.minDisplayTime
            ?: 0 else 0
        // For example, an item minimum of 5 s and a setting of 10 s give 10 s. In the pre-init
        // model, or with no ad-format settings, only the item's value applies.
        val minDisplaySec = thresholdItem.minDisplayTime.coerceAtLeast(minDisplayTimeConfig)
        if (showTimeSec < minDisplaySec) {
            return
        }

        val minClicksConfig = if (!isPreInitModel && cfgAdUnit != null) cfgAdUnit.minClicks ?: 0 else 0
        // For example, an item value of 3 and a setting of 5 mean the fifth click, made after the
        // display time has passed, triggers the close.
        val minClicksThreshold = thresholdItem.numberOfUserClicks.coerceAtLeast(minClicksConfig)
        if (clickCount < minClicksThreshold){
            return
        }

        // Records the real click count on the item before the close handler receives it.
        clickThresholdItem?.actualNumberOfClicks = clickCount
        val job = coroutineScope.launch {
            // Skips applyThreshold if the job is cancelled before its body runs. The completion
            // handler below calls finish whether the job ends normally or is cancelled.
            if (isActive){
                applyThreshold()
            }
        }
        pendingJob = job
        job.invokeOnCompletion {
            finish()
        }
    }

    /**
     * Builds the close handler once and reuses it on later calls, and does nothing if no threshold
     * item is set.
     */
    fun applyThreshold(){
        if(thresholdHandler ==null){
            thresholdHandler = FullscreenCloseHandler(
                eventBus, coroutineScope, classNameList,
                EventType2.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD,
                EventType2.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD,
                thresholdCallback, getForegroundClosableObject
            )
        }

        thresholdHandler?.handleClose(clickThresholdItem?: return)
    }

    @Synchronized
    fun onAdClosed(ad: Any?) {
        clickTracking.set(false)
    }

    @Synchronized
    fun onAdDisplayed(ad: Any?) {
        displayTimeMillis = System.currentTimeMillis()
    }

    /**
     * Sends the handler's failures to locate the ad activity to ErrorLogger, with the foreground
     * activity, the expected class names and the click count.
     */
    private val thresholdCallback = object : ClickThresholdListener {
        override fun onActivityNotFound(
            mainInfo: String,
            extractedActivityClassName: String
        ) {
            ErrorLogger.reportWithDetails(
                ErrorCode.CT_ACTIVITY_NOT_FOUND,
                mainInfo + ' ' + "[" + extractedActivityClassName + "]" + "\nForeground Activity: " +
                        ForegroundActivityManager.getForegroundActivity()?.javaClass?.name + "\nExpected Activities[" +
                        classNameList.joinToString(",") + "]\n",
                "Mediation [" + mediation + "]\n" +
                        "AdNetwork [" + adNetwork + "]\n" +
                        "AdFormat [" + adFormat + "]\n" +
                        "Number Of Clicks [" + clickCount.get() + "]\n"
            )
        }

        override fun onActivityNotExtracted() {
            ErrorLogger.report(
                ErrorCode.CT_ACTIVITY_NOT_FOUND,
                "Foreground Activity: " +
                        ForegroundActivityManager.getForegroundActivity()?.javaClass?.name + "\nCan not extract Ad Activity\nExpected Activities[" +
                        classNameList.joinToString(",") + "]\nMediation [" + mediation + "]\n" +
                        "AdNetwork [" + adNetwork + "]\n" +
                        "AdFormat [" + adFormat + "]" +
                        "Number Of Clicks [" + clickCount.get() + "]\n"
            )

        }

        // The ad's activity changed, so later clicks are no longer counted.
        override fun onAdActivityChanged(ref: WeakReference<Activity?>) {
            clickTracking.set(false)
        }
    }

    /**
     * Cancelling the pending job still triggers its completion handler, so finish runs. Resetting
     * and dropping the handler makes a later applyThreshold build a fresh one.
     */
    override fun releaseResources() {
        pendingJob?.cancel(null)
        pendingJob = null
        getForegroundClosableObject = null
        thresholdHandler?.reset()
        thresholdHandler=null
    }
}
