package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context
import android.widget.FrameLayout
import org.json.JSONObject
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementContainerView
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementBannerConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementFeedListener
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.internal.BannerBridgeWidget
import tv.melsadex.sdk.internal.BannerWidgetConfig
import tv.melsadex.sdk.internal.HeightCheckScheduler
import tv.melsadex.sdk.internal.PlacementEventDispatcher
import tv.melsadex.sdk.internal.PlacementEventListener
import tv.melsadex.sdk.internal.PlacementEventType
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Represents a Melsadex Banner ad placement view.
 *
 * This class encapsulates the logic and view hierarchy for displaying Melsadex banner advertisements.
 * It manages the interaction between the ad content rendered in a [BannerBridgeWidget],
 * the placement-specific view [MelsadexAdPlacementContainerView], and
 * the event delegate [MelsadexAdPlacementEventsDelegate].
 *
 * It handles events from the underlying ad logic and propagates them to its event delegate.
 *
 * @param context The Android [Context] in which this banner placement is being used.
 * @param config The [MelsadexAdPlacementBannerConfig] providing configuration specific to this banner ad.
 * @param delegate The [MelsadexAdPlacementEventsDelegate] that will receive callbacks
 * for various banner-related events.
 *
 */
class MelsadexAdPlacementBanner(
    private val context: Context,
    val config: MelsadexAdPlacementBannerConfig,
    private val delegate: MelsadexAdPlacementEventsDelegate?
) : MelsadexAdPlacement<MelsadexAdPlacementBannerConfig, FrameLayout>,
    BannerBridgeWidget.BannerClickListener, MelsadexAdPlacementFeedListener,
    PlacementEventListener {

    /**
     * False when no Activity can be found from [context]. In that case the placement
     * renders an empty FrameLayout instead of loading the banner.
     */
    private val hasActivityContext: Boolean =
        PlacementContext.findActivity(context) != null

    /**
     * Created on first access only. Every method reads it after the hasActivityContext check, so
     * no BannerBridgeWidget is built when no Activity exists.
     */
    private val contentView: MelsadexAdPlacementContainerView<BannerBridgeWidget> by lazy {
        val bridgeBanner = BannerBridgeWidget(
            context,
            config = toBannerWidgetConfig(config),
            clickListener = this,
            eventListener = this
        )

        val placementView = MelsadexAdPlacementContainerView(
            context = context,
            bridge = bridgeBanner
        )
        placementView
    }

    /**
     * A null obPubImp falls back to widgetId, and a null integrationType becomes "direct". For
     * example, widgetId "W" with obPubImp null sends obPubImp "W".
     */
    private fun toBannerWidgetConfig(config: MelsadexAdPlacementBannerConfig) = BannerWidgetConfig(
        articleUrl = config.articleUrl.toString(),
        widgetId = config.widgetId,
        widgetIndex = config.widgetIndex,
        installationKey = config.installationKey,
        userId = config.userId,
        darkMode = config.darkMode,
        extId = config.extId,
        extSecondaryId = config.extSecondaryId,
        obPubImp = config.obPubImp ?: config.widgetId,
        floorPrice = config.floorPrice,
        integrationType = config.integrationType ?: "direct"
    )


    /**
     * Loads the banner ad into the provided placement.
     *
     * When no Activity context is available, a [MelsadexAdPlacementEventName.FAILED] event is
     * sent to the delegate and an empty [FrameLayout] is returned.
     *
     * @return The view containing the banner.
     */
    override fun loadAd(): FrameLayout {
        // This check must stay before any read of contentView, or the lazy widget would be built
        // without an Activity.
        if (!hasActivityContext) {
            MelsadexLog.e(
                TAG,
                "context is not an Activity (${context::class.java.name}); banner will not load"
            )
            delegate?.onPlacementEvent(
                this,
                MelsadexAdPlacementEventName.FAILED,
                mapOf(REASON_KEY to "Context is not an Activity")
            )
            // Each call returns a new empty FrameLayout and sends FAILED again; nothing is cached
            // for later calls.
            return FrameLayout(context)
        }
        return contentView
    }

    /**
     * Notifies the placement that the host Activity's configuration has changed.
     * The banner schedules a height re-check on its placement view.
     *
     * Does nothing when an Activity could not be located in the placement context.
     */
    override fun onActivityConfigurationChanged() {
        // Returning here keeps the lazy view from being created. The cast throws
        // ClassCastException if heightCheckScheduler is not a HeightCheckScheduler.
        if (!hasActivityContext) return
        (contentView.getPlacementView().heightCheckScheduler as HeightCheckScheduler).scheduleHeightCheck(300)
    }


    /**
     * Handles events from the underlying banner rendering widget ([BannerBridgeWidget]).
     *
     * The event is logged and then dispatched to the [MelsadexAdPlacementEventsDelegate]
     * through [PlacementEventDispatcher].
     *
     * @param event The [PlacementEventType] from the bridged widget.
     * @param data Optional [JSONObject] containing event-specific details.
     */
    override fun onEvent(event: PlacementEventType, data: JSONObject?) {
        // Events are forwarded even when data is null.
        MelsadexLog.d(TAG, "onEvent: $event, data: $data")
        PlacementEventDispatcher.dispatchPlacementEvent(
            event,
            this,
            delegate = delegate,
            data
        )
    }


    /**
     * The organic URL reaches the delegate under the key "url".
     */
    override fun onOrganicClick(orgUrl: String) {
        delegate?.onPlacementEvent(
            this,
            MelsadexAdPlacementEventName.CLICKED_ORGANIC,
            mapOf("url" to orgUrl)
        )
    }


    /**
     * Only CLICKED with null data is sent. The url is neither opened nor passed on here.
     */
    override fun onRecClick(url: String) {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, null)
    }


    override fun toggleDarkMode(darkMode: Boolean) {
        if (!hasActivityContext) return
        val placement = contentView.getPlacementView()
        // updateDarkMode runs on the handler's thread, whatever thread calls toggleDarkMode.
        placement.mainHandler.post {
            placement.updateDarkMode(darkMode)
        }
    }

    companion object {
        private const val TAG = "MelsadexAdPlacementBanner"
        /**
         * Key of the single entry in the FAILED event's data map.
         */
        private const val REASON_KEY = "reason"
    }

}
