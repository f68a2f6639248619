package tv.melsadex.sdk.combinedsdk.adplacement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import org.json.JSONObject
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementFeedConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementFeedListener
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.internal.BottomPaddingProvider
import tv.melsadex.sdk.internal.BridgeState
import tv.melsadex.sdk.internal.FeedWidgetListener
import tv.melsadex.sdk.internal.HeightCheckScheduler
import tv.melsadex.sdk.internal.InterstitialWidgetState
import tv.melsadex.sdk.internal.PlacementEventListener
import tv.melsadex.sdk.internal.PlacementEventDispatcher
import tv.melsadex.sdk.internal.PlacementEventType
import tv.melsadex.sdk.internal.RecommendationsHelper
import tv.melsadex.sdk.internal.SdkSession
import tv.melsadex.sdk.internal.SdkUtils
import tv.melsadex.sdk.internal.TrackedView
import tv.melsadex.sdk.internal.WidgetHeightDelegate
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.CustomTabBuilder

/**
 * Represents a Melsadex In-Stream Feed ad placement view.
 *
 * This class encapsulates the logic and view hierarchy for displaying Melsadex in-stream feed advertisements.
 * It manages the interaction between the ad content rendered in a [TrackedView] and the
 * placement-specific view [MelsadexAdPlacementContainerView].
 *
 * Key responsibilities include:
 * - Initializing and configuring the [TrackedView] and [MelsadexAdPlacementContainerView]
 * using the provided [MelsadexAdPlacementFeedConfig].
 * - Implementing [FeedWidgetListener] to receive the inner [TrackedView]'s widget events.
 * - Implementing [WidgetHeightDelegate] to handle height change notifications from the inner view,
 * communicating the [PlacementEventType.HEIGHT_CHANGED] event to the [InterstitialWidgetState].
 * - Notifying the [MelsadexAdPlacementEventsDelegate] about clicks and other placement events.
 *
 * @param context The Android [Context] in which this ad placement is being used.
 * @param config The [MelsadexAdPlacementFeedConfig] providing the necessary parameters for this feed ad.
 * @param delegate The [MelsadexAdPlacementEventsDelegate] that will receive callbacks
 * for various ad-related events.
 */
class MelsadexAdPlacementFeed(
    private val context: Context,
    val config: MelsadexAdPlacementFeedConfig,
    private val delegate: MelsadexAdPlacementEventsDelegate?
) : MelsadexAdPlacement<MelsadexAdPlacementFeedConfig, FrameLayout>, FeedWidgetListener,
    BottomPaddingProvider, WidgetHeightDelegate, MelsadexAdPlacementFeedListener {

    /**
     * See [MelsadexAdPlacementBanner.hasActivityContext] — same guard for feed placements.
     */
    private val hasActivityContext: Boolean = PlacementContext.findActivity(context) != null

    /**
     * Lazily created internal state for this placement. Its listener logs each event
     * and dispatches it to the [MelsadexAdPlacementEventsDelegate] through [PlacementEventDispatcher].
     */
    private val gate: InterstitialWidgetState by lazy {
        // Created on the first height or widget event, not when the placement is constructed.
        InterstitialWidgetState(
            PlacementEventListener { event, data ->
                MelsadexLog.d(TAG, "onEvent: $event, data: $data")
                PlacementEventDispatcher.dispatchPlacementEvent(event, this, delegate = delegate, data)
            }
        )
    }

    /**
     * The main [MelsadexAdPlacementContainerView] for the feed placement.
     *
     * This view hosts the [TrackedView] which is responsible for rendering the ad creative,
     * built with parameters from `config`.
     *
     * It stores the test display mode in the SDK session settings and links the [BridgeState]
     * to the feed instance for height delegation.
     */
    private val contentView: MelsadexAdPlacementContainerView<BridgeState> by lazy {
        // This writes to the shared SdkSession settings, so the feed placement built most recently
        // sets testDisplay for every placement in the session.
        val testDisplay = config.testDisplay
        SdkSession.getInstance().settings.testDisplay = testDisplay
        // This placement registers itself statically on BridgeState here and is also passed as
        // heightDelegate below. Both happen each time a feed's contentView is built.
        BridgeState.setHeightDelegateWeakReference(this)

        // Typed as BridgeState so that the container view is a
        // MelsadexAdPlacementContainerView<BridgeState>.
        val trackedView: BridgeState = TrackedView(
            context = context,
            articleUrl = config.articleUrl.toString(),
            widgetId = config.widgetId,
            widgetIndex = config.widgetIndex,
            pubKey = config.installationKey,
            widgetListener = this,
            heightDelegate = this,
            darkMode = config.darkMode,
            extId = config.extId,
            extSecondaryId = config.extSecondaryId,
            obPubImp = config.obPubImpl ?: config.widgetId,
            userId = config.userId
        )
        // These two are assigned after construction rather than passed in. A null integrationType
        // becomes "direct".
        trackedView.floorPrice = config.floorPrice
        trackedView.integrationType = config.integrationType ?: "direct"
        val placementView = MelsadexAdPlacementContainerView(
            context = context,
            bridge = trackedView
        )
        placementView
    }

    companion object {
        private const val TAG = "MelsadexAdPlacementFeed"
        /**
         * Key of the single entry in the FAILED event's data map.
         */
        private const val REASON_KEY = "reason"

        /**
         * Closes the Explore More overlay if it is shown, otherwise opens it for [activity].
         *
         * @param onExploreMoreDismissed Invoked when the opened overlay is dismissed.
         */
        @JvmStatic
        fun handleExploreMore(activity: Activity, onExploreMoreDismissed: Runnable) {
            // This acts as a toggle. A call while the overlay is shown only dismisses it, and
            // onExploreMoreDismissed is handed over only when showing.
            if (RecommendationsHelper.exploreMore.isShown()) {
                RecommendationsHelper.exploreMore.dismiss()
                return
            }
            RecommendationsHelper.exploreMore.show(activity, onExploreMoreDismissed)
        }
    }


    /**
     * Shows the ad in-feed for the given content URL.
     *
     * When no Activity context is available, a [MelsadexAdPlacementEventName.FAILED] event is
     * sent to the delegate and an empty [FrameLayout] is returned.
     *
     * @return The view containing the in-feed ad.
     */
    override fun loadAd(): FrameLayout {
        // Same guard as the banner: it must run before contentView is read so the TrackedView and
        // session settings stay untouched.
        if (!hasActivityContext) {
            MelsadexLog.e(
                TAG,
                "context is not an Activity (${context::class.java.name}); feed will not load"
            )
            delegate?.onPlacementEvent(
                this,
                MelsadexAdPlacementEventName.FAILED,
                mapOf(REASON_KEY to "Context is not an Activity")
            )
            return FrameLayout(context)
        }
        return contentView
    }

    /**
     * See [MelsadexAdPlacementBanner.onActivityConfigurationChanged].
     */
    override fun onActivityConfigurationChanged() {
        // Returning here avoids building the lazy view just to schedule a height check.
        if (!hasActivityContext) return
        (contentView.getPlacementView().heightCheckScheduler as HeightCheckScheduler).scheduleHeightCheck(300)
    }


    /**
     * Callback method invoked when the height of the underlying ad view changes.
     *
     * The new height is passed to the [InterstitialWidgetState] (via its `onEvent` method)
     * as a [PlacementEventType.HEIGHT_CHANGED] event.
     *
     * @param height The new height of the ad content, in pixels.
     * @param widgetId The unique identifier of the widget reporting the height change.
     */
    fun onHeightChanged(height: Int, widgetId: String) {
        // widgetId is ignored. This produces the same event as didChangeHeight: a height of 250
        // gives data {"height":250}.
        gate.onEvent(
            PlacementEventType.HEIGHT_CHANGED,
            JSONObject().put("height", height)
        )
    }

    /**
     * Called when the inner [TrackedView] reports a height change.
     * This method implements [WidgetHeightDelegate.didChangeHeight].
     *
     * It forwards the new height, along with the [PlacementEventType.HEIGHT_CHANGED]
     * event type, to the [InterstitialWidgetState] via its `onEvent` method.
     *
     * @param newHeight The new height of the inner [TrackedView] content, in pixels.
     */
    override fun didChangeHeight(newHeight: Int) {
        gate.onEvent(
            PlacementEventType.HEIGHT_CHANGED,
            JSONObject().put("height", newHeight)
        )
    }

    /**
     * This method is called when an organic link is clicked within the ad creative.
     *
     * It triggers the [MelsadexAdPlacementEventsDelegate.onPlacementEvent] for the
     * [MelsadexAdPlacementEventName.CLICKED_ORGANIC] event, providing the [url] in the event data.
     *
     * @param url The URL of the organic content.
     */
    override fun onOrganicClick(url: String) {
        delegate?.onPlacementEvent(
            placement = this,
            name = MelsadexAdPlacementEventName.CLICKED_ORGANIC,
            data = mapOf("url" to url)
        )
    }


    /**
     * Called when a recommended item is clicked.
     *
     * On the main thread, the clicked `url` is opened in a Custom Tab and the
     * [MelsadexAdPlacementEventsDelegate] is notified with a [MelsadexAdPlacementEventName.CLICKED] event.
     *
     * @param url The URL of the clicked recommendation.
     */
    override fun onRecClick(url: String) {
        // The tab is launched before the delegate hears about the click. CLICKED is sent even when
        // the launch failed, since openUrlInCustomTab swallows exceptions.
        SdkUtils.runOnMainThread(context) {
            openUrlInCustomTab(Uri.parse(url))
            delegate?.onPlacementEvent(
                placement = this,
                name = MelsadexAdPlacementEventName.CLICKED,
                data = null
            )
        }

    }

    /**
     * Attempts to open a given URL in a Custom Tab.
     *
     * The created Custom Tab intent is configured with [Intent.FLAG_ACTIVITY_NEW_TASK].
     * Any exception thrown while launching is ignored.
     *
     * @param url The URL to be opened in the Custom Tab.
     */
    private fun openUrlInCustomTab(url: Uri) {
        try {
            val customTabsIntent = CustomTabBuilder()
                .build()
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK,
            // and context here need not be the Activity itself.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launch(context, url)
        } catch (_: Exception) {

        }
    }

    override fun onWidgetEvent(eventName: String, additionalData: JSONObject?) {
        // A name missing from eventsByName gives null, and the event is dropped without any log.
        val eventType = PlacementEventType.eventsByName[eventName]
        eventType?.let { type ->
            gate.onEvent(
                type,
                additionalData
            )
        }
    }


    override fun toggleDarkMode(darkMode: Boolean) {
        if (!hasActivityContext) return
        val placementView = contentView.getPlacementView()
        val contextReference = placementView.contextReference
        // Dark mode is applied only while the placement view still holds its context; otherwise
        // the call does nothing.
        if (contextReference.get() != null) {
            SdkUtils.runOnMainThread(contextReference.get() as Context) {
                placementView.updateDarkMode(darkMode)
            }
        }
    }

    /**
     * Always 0 for any widgetId, including null.
     */
    override fun bottomPaddingForWidget(widgetId: String?): Int {
        return 0
    }

}
