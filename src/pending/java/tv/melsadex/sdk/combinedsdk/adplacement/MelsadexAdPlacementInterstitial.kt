package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity.ActivityCallback
import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity.PlacementCallback
import tv.melsadex.sdk.combinedsdk.adplacement.config.InterstitialWidgetSettings
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementInterstitialConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.combinedsdk.om.InterstitialOMSessionManager
import tv.melsadex.sdk.internal.InterstitialBridgeWidget
import tv.melsadex.sdk.internal.InterstitialBridgeWidget.NavigationClickListener
import tv.melsadex.sdk.internal.InterstitialWidgetConfig
import tv.melsadex.sdk.internal.JsEvaluator
import tv.melsadex.sdk.internal.PlacementEventDispatcher
import tv.melsadex.sdk.internal.PlacementEventListener
import tv.melsadex.sdk.internal.PlacementEventType
import tv.melsadex.sdk.internal.ScriptBridge
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Interstitial ad placement.
 *
 * Orchestrates the WebView widget, OM SDK session, and lifecycle events
 * for interstitial mode. The actual fullscreen presentation is handled
 * by [InterstitialFullScreenActivity].
 */
class MelsadexAdPlacementInterstitial(
    private val context: Context,
    val config: MelsadexAdPlacementInterstitialConfig,
    private val delegate: MelsadexAdPlacementEventsDelegate?,
) : MelsadexAdPlacement,
    NavigationClickListener,
    PlacementCallback,
    PlacementEventListener {


    private val expiryHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance is kept because removeCallbacks only matches the same object that
     * was posted.
     */
    private val expiryRunnable = Runnable { handleAdExpiry() }

    /** The WebView widget, created when an ad is loaded. Null when no ad loaded. */
    private var widget: InterstitialBridgeWidget? = null
    private var activityCallback: ActivityCallback? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    private var omSessionManager: InterstitialOMSessionManager? = null

    /** Invisible container holding the widget in the activity's view hierarchy until it is presented. */
    private var tempContainer: FrameLayout? = null

    /**
     * These defaults apply until the widget sends a WIDGET_SETTINGS event. If that event arrives
     * before FILL, its TTL is the one FILL schedules.
     */
    private var widgetSettings: InterstitialWidgetSettings = InterstitialWidgetSettings(3600L, 5L, false)

    /**
     * Whether an ad has been loaded and is ready to be shown.
     */
    @Volatile
    var isReady = false
        private set

    /**
     * Loads an interstitial ad into the WebView widget placed in the provided activity's view hierarchy.
     */
    override fun loadAd() {
        loadWidgetAd()
    }

    /** Internal test accessor for current widget settings state. */
    internal fun widgetSettingsForTesting(): InterstitialWidgetSettings = widgetSettings

    /**
     * Presents the interstitial full-screen activity.
     *
     * @param context Context used to launch the interstitial full-screen activity.
     * @return True if the interstitial is ready to be presented.
     */
    fun show(context: Context): Boolean {
        // The widget is read once so that the check and the launch see the same instance.
        val w = widget
        if (!isReady || w == null) {
            MelsadexLog.w(TAG, "Cannot show interstitial: ad not ready")
            return false
        }

        // The timer is cancelled before launch so the ad cannot expire, and report FAILED, while
        // it is being presented.
        cancelExpiryTimer()

        // An Intent cannot carry this object, so the activity finds it by a unique id in the
        // shared map. Each show() call takes a new id from the counter.
        val placementId = InterstitialFullScreenActivity.placementIdCounter.incrementAndGet()
        InterstitialFullScreenActivity.pendingPlacements[placementId] = this
        val intent = Intent(context, InterstitialFullScreenActivity::class.java).apply {
            putExtra("intent_interstitial_placement_id", placementId)
            // NEW_TASK is required when the context is not an Activity, for example the
            // application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // True only means the launch was requested; PRESENTED comes later from the activity.
        return true
    }

    // -------------------------------------------------------------------------
    // loadAd()
    // -------------------------------------------------------------------------

    private fun loadWidgetAd() {
        // Any previously loaded widget and its container are released before a new one is created.
        clean()

        val widgetConfig = config.toInterstitialWidgetConfig()

        MelsadexLog.d(TAG, "loadAd: config url=" + widgetConfig.articleUrl + ", widgetId=" + widgetConfig.widgetId)

        val newWidget = InterstitialBridgeWidget(
            context = context,
            config = widgetConfig,
            eventListener = this,
            navigationClickListener = this,
        ).apply {
            // The widget fills its container, so it has full-screen size while still hidden.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        MelsadexLog.d(TAG, "loadAd: InterstitialWidget created")
        // Assigned before attaching so that clean() on an attach failure also destroys this
        // widget.
        widget = newWidget

        attachWidgetToActivity()
    }

    /** Attaches the widget inside an invisible temporary container on the activity's root view. */
    private fun attachWidgetToActivity() {
        val activity = PlacementContext.findActivity(context)
        if (activity == null) {
            MelsadexLog.e(TAG, "Cannot attach widget: context is not an Activity, context type=${context.javaClass.name}")
            // The delegate hears FAILED before cleanup. The placement then holds no widget and
            // isReady stays false.
            delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to "Context is not an Activity"))
            clean()
            return
        }

        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        if (rootView == null) {
            MelsadexLog.e(TAG, "Cannot attach widget: rootView is null")
            delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf("reason" to "Root view is null"))
            clean()
            return
        }

        val newTempContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            // INVISIBLE rather than GONE keeps the container in layout, so the WebView is measured
            // and laid out and can load and render while hidden. GONE would skip layout entirely.
            visibility = View.INVISIBLE
        }
        tempContainer = newTempContainer

        widget?.let { w ->
            MelsadexLog.d(TAG, "attachWidgetToActivity: adding widget to container")
            // The widget joins the container before the container joins the activity, so it enters
            // the hierarchy in one step.
            newTempContainer.addView(w)
            rootView.addView(newTempContainer)
            MelsadexLog.d(TAG, "Widget attached (off-screen) to activity")
        } ?: run {
            MelsadexLog.e(TAG, "attachWidgetToActivity: widget is null!")
        }
    }

    /** Removes the widget from rootView so the activity can reparent it into a container. */
    private fun detachWidgetFromActivity() {
        // Each removal tolerates a missing view or parent, so repeated calls do nothing.
        widget?.let { w ->
            (w.parent as? ViewGroup)?.removeView(w)
        }
        tempContainer?.let { c ->
            (c.parent as? ViewGroup)?.removeView(c)
        }
        tempContainer = null
        MelsadexLog.d(TAG, "Widget detached from activity")
    }

    /**
     * Cleans up all resources related to this interstitial ad placement.
     * Safe to call multiple times.
     *
     * Called from error paths before the activity is launched.
     */
    fun clean() {
        // The observer and timer stop before the widget is destroyed, so no lifecycle script runs
        // against a destroyed widget. The OM session is finished while its WebView still exists.
        stopLifecycleObserver()
        cancelExpiryTimer()
        omSessionManager?.finishSession()
        omSessionManager = null
        detachWidgetFromActivity()
        widget?.destroy()
        widget = null
        isReady = false
        activityCallback = null
    }

    // -------------------------------------------------------------------------
    // MelsadexAdPlacement
    // -------------------------------------------------------------------------

    override fun getWebView(): View? {
        // Detaches before returning, so the caller receives an unparented view. The result is null
        // after clean() or dismissal.
        detachWidgetFromActivity()
        return widget
    }

    // -------------------------------------------------------------------------
    // PlacementEventListener
    // -------------------------------------------------------------------------

    override fun onEvent(event: PlacementEventType, data: JSONObject?) {
        MelsadexLog.d(TAG, "onEvent: $event, data: $data")
        when (event) {
            // fill: ad is ready — mark ready, start expiry timer and OM session, notify delegate
            PlacementEventType.FILL -> {
                // isReady is set before the delegate hears about the fill, so a delegate that
                // calls show() from inside that callback is accepted.
                isReady = true
                scheduleExpiryTimer()
                startOmSession()
                event.eventName?.let { delegate?.onPlacementEvent(this, it, null) }
            }
            PlacementEventType.NO_FILL -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventDispatcher.dispatchPlacementEvent(event, this, delegate, data)
            }
            PlacementEventType.TIMEOUT -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventDispatcher.dispatchPlacementEvent(event, this, delegate, data)
            }
            PlacementEventType.ERROR -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventDispatcher.dispatchPlacementEvent(event, this, delegate, data)
            }
            // Forward rendered/viewability events to the delegate
            PlacementEventType.RENDERED,
            PlacementEventType.VIEWABILITY,
            -> {
                event.eventName?.let { delegate?.onPlacementEvent(this, it, null) }
            }
            // close-button-click — user tapped close in the widget
            PlacementEventType.CLOSE_BUTTON_CLICK -> {
                MelsadexLog.d(TAG, "close-button-click: user tapped close")
                // Before the activity is ready, activityCallback is null and the close is ignored.
                activityCallback?.dismiss()
            }
            // adchoices-click — user tapped the AdChoices icon
            PlacementEventType.ADCHOICES_CLICK -> {
                MelsadexLog.d(TAG, "adchoices-click: user tapped AdChoices")
                // optString returns "" for a missing key, so a missing URL and missing data both
                // skip opening.
                val url = data?.optString("url")
                if (!url.isNullOrEmpty()) {
                    val uri = Uri.parse(url)
                    openUrlInCustomTab(uri)
                }
            }
            // widgetSettings — update behaviour flags from the widget
            PlacementEventType.WIDGET_SETTINGS -> {
                // optJSONObject gives null when the key is absent or not an object, and the
                // current settings are then kept.
                val settingsJson = data?.optJSONObject("settings")
                MelsadexLog.d(TAG, "widget-settings: $settingsJson")
                if (settingsJson != null) {
                    applyWidgetSettings(settingsJson)
                }
            }

            else -> { /* no action needed */ }
        }
    }

    // -------------------------------------------------------------------------
    // NavigationClickListener
    // -------------------------------------------------------------------------

    override fun onNavigationClick(url: String) {
        MelsadexLog.d(TAG, "onNavigationClick: $url")
        // Forward the click with its URL to the widget's JS bridge
        widget?.let { bw ->
            (bw.scriptSender as JsEvaluator).sendEvent("click", JSONObject().put("url", url), true)
        }
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, mapOf("url" to url))
        // Dismissal only happens once an activity is presented.
        if (widgetSettings.closeAdAfterClick) {
            activityCallback?.dismiss()
        }
    }

    // -------------------------------------------------------------------------
    // PlacementCallback
    // -------------------------------------------------------------------------

    override fun onActivityReady(activityCallback: ActivityCallback) {
        // Stored first so that close and click events arriving after render or show can dismiss
        // the activity. It also stops later TTL changes from rescheduling expiry.
        this.activityCallback = activityCallback
        // Ask the widget to render, then to show.
        widget?.let { bw ->
            ScriptBridge.EvaluationHelper.evaluateScript(bw.scriptSender as JsEvaluator, "render")
        } ?: MelsadexLog.w(TAG, "sendRender: widget is null")
        widget?.let { w ->
            ScriptBridge.EvaluationHelper.evaluateScript(w.scriptSender as JsEvaluator, "show")
        }
    }

    /**
     * A started session sends the impression now. IDLE or WAITING only mark it pending for when
     * the session starts, and any other state drops it.
     */
    override fun onActivityStarted() {
        omSessionManager?.let { m ->
            when (m.state) {
                InterstitialOMSessionManager.State.STARTED -> {
                    m.sendImpression()
                }
                InterstitialOMSessionManager.State.IDLE,
                InterstitialOMSessionManager.State.WAITING,
                -> {
                    m.impressionPending = true
                    MelsadexLog.d("InterstitialOMSessionManager", "requestImpression — session not ready, queued")
                }
                else -> {
                    MelsadexLog.d("InterstitialOMSessionManager", "requestImpression — ignored (state=${m.state})")
                }
            }
        }
        // The lifecycle observer is registered on every start, but it is guarded against double
        // registration.
        startLifecycleObserver()
    }

    override fun onPresented() {
        widget?.requestLayoutWhenReady()
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.PRESENTED, null)
    }

    override fun onWillPresent() {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.WILL_PRESENT, null)
    }

    override fun onWillDismiss() {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.WILL_DISMISS, null)
    }

    /**
     * Teardown happens before DISMISSED is reported, so the delegate sees isReady false and a null
     * widget. Showing again needs a new loadAd().
     */
    override fun onDismissed() {
        stopLifecycleObserver()
        cancelExpiryTimer()
        omSessionManager?.finishSession()
        omSessionManager = null
        isReady = false
        detachWidgetFromActivity()
        widget?.destroy()
        widget = null
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.DISMISSED, null)
        activityCallback = null
    }

    // -------------------------------------------------------------------------
    // Ad Cache TTL / Expiry
    // -------------------------------------------------------------------------

    /** Applies widget settings received via WIDGET_SETTINGS event. */
    private fun applyWidgetSettings(json: JSONObject) {
        // The whole settings object is replaced, not merged field by field.
        widgetSettings = InterstitialWidgetSettings.fromJson(json)
        rescheduleExpiryTimerIfNeeded(widgetSettings.adCacheTTLSeconds)
        writeAdCacheTTLToPrefsIfTestMode(widgetSettings.adCacheTTLSeconds)
    }

    /**
     * If the ad is loaded but not yet displayed, cancel the current timer and
     * reschedule with the new TTL. If the ad is already displayed, the new TTL
     * will apply to the next ad load cycle.
     */
    private fun rescheduleExpiryTimerIfNeeded(ttlSeconds: Long) {
        // A new TTL only restarts the timer while the ad is loaded and not yet handed to an
        // activity. Once activityCallback is set, the value waits for the next load. A TTL of 3600
        // s posts the expiry 3,600,000 ms ahead.
        if (!isReady || activityCallback != null) return
        cancelExpiryTimer()
        expiryHandler.postDelayed(expiryRunnable, TimeUnit.SECONDS.toMillis(ttlSeconds))
    }

    /**
     * Writes the ad cache TTL to SharedPreferences only in test mode.
     */
    private fun writeAdCacheTTLToPrefsIfTestMode(ttlSeconds: Long) {
        if (!MelsadexSDK.testMode) return
        // The file name is packageName plus "_preferences", e.g. "com.example.app_preferences".
        context
            .getSharedPreferences("${context.packageName}$PREFS_SUFFIX", Context.MODE_PRIVATE)
            .edit()
            .putLong(PREFS_KEY_AD_CACHE_TTL, ttlSeconds)
            .apply()
    }

    private fun scheduleExpiryTimer() {
        // removeCallbacks clears every pending post of this runnable, so a repeated FILL leaves
        // exactly one expiry pending.
        cancelExpiryTimer()
        expiryHandler.postDelayed(expiryRunnable, TimeUnit.SECONDS.toMillis(widgetSettings.adCacheTTLSeconds))
    }

    private fun cancelExpiryTimer() {
        expiryHandler.removeCallbacks(expiryRunnable)
    }

    internal fun handleAdExpiry() {
        MelsadexLog.d(TAG, "Ad cache TTL expired")
        cancelExpiryTimer()
        // Only readiness is dropped. The widget stays attached, but show() now refuses it until
        // the next load.
        isReady = false
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.FAILED, mapOf(KEY_REASON to REASON_AD_EXPIRED))
    }

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    /** Observes the process lifecycle and notifies the widget of background/foreground transitions. */
    private fun startLifecycleObserver() {
        if (lifecycleObserver != null) return
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // These are process-level events, fired when the whole app goes to the background
                // or foreground, not just this activity.
                Lifecycle.Event.ON_STOP -> widget?.let {
                    ScriptBridge.EvaluationHelper.evaluateScript(it.scriptSender as JsEvaluator, "interstitialBackground")
                }
                Lifecycle.Event.ON_START -> widget?.let {
                    ScriptBridge.EvaluationHelper.evaluateScript(it.scriptSender as JsEvaluator, "interstitialForeground")
                }
                else -> {}
            }
        }
        lifecycleObserver = observer
        // Lifecycle observers must be added on the main thread.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(observer)
    }

    /** Removes the process lifecycle observer. */
    private fun stopLifecycleObserver() {
        lifecycleObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        lifecycleObserver = null
    }

    /** Opens [url] in a Chrome Custom Tab (used for AdChoices clicks). */
    private fun openUrlInCustomTab(url: Uri) {
        try {
            // Failures such as no app to handle the URL are swallowed, so AdChoices does not crash
            // the host.
            CustomTabsIntent.Builder().build().launchUrl(context, url)
        } catch (_: Exception) {
            // Failure to open is silently ignored
        }
    }

    /** Starts an Open Measurement session for this interstitial impression. */
    private fun startOmSession() {
        val webView = widget?.webView
        if (webView != null) {
            // A repeated FILL must not leave the previous session open.
            omSessionManager?.finishSession()
            val manager = InterstitialOMSessionManager(
                context = context,
                webView = webView,
                adContentUrl = config.articleUrl,
                widget = widget,
            )
            if (manager.state == InterstitialOMSessionManager.State.IDLE) {
                manager.state = InterstitialOMSessionManager.State.WAITING
                MelsadexLog.d("InterstitialOMSessionManager", "requestStart \u2014 checking OM JS readiness")
                // The readiness result arrives later on the main thread through the
                // evaluateJavascript callback. The manager decides the next state from it.
                if (manager.state == InterstitialOMSessionManager.State.WAITING) {
                    // Checks whether the OM JS library is loaded in the widget
                    webView.evaluateJavascript("typeof OmidSessionClient !== 'undefined'") { result ->
                        manager.onOmJsReadinessResult(result)
                    }
                }
            }
            // Stored even while the readiness check is pending, so onActivityStarted can queue the
            // impression.
            omSessionManager = manager
        } else {
            // Without a session, onActivityStarted records no impression.
            MelsadexLog.w(TAG, "startOmSession: webView is null, skipping")
        }
    }

    private fun MelsadexAdPlacementInterstitialConfig.toInterstitialWidgetConfig(): InterstitialWidgetConfig =
        InterstitialWidgetConfig(
            articleUrl,
            widgetId,
            widgetIndex,
            installationKey,
            userId,
            darkMode,
            extId,
            extSecondaryId,
            obPubImp,
            floorPrice,
            integrationType ?: "direct",
        )

    companion object {
        private const val TAG = "MelsadexAdPlacementInterstitial"
        private const val REASON_ROOT_VIEW_NULL = "Root view is null"
        private const val REASON_AD_EXPIRED = "Ad expired"

        /** SharedPreferences key for ad cache TTL override. */
        const val PREFS_KEY_AD_CACHE_TTL = "melsadex_interstitial_ad_cache_ttl"
        private const val PREFS_SUFFIX = "_preferences"

        private const val OMID_PARTNER_NAME = "Teadstv"
        private const val KEY_SETTINGS = "settings"
        private const val KEY_REASON = "reason"
        private const val KEY_URL = "url"
    }
}
