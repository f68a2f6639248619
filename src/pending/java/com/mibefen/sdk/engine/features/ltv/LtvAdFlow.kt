/*
 * Keeps one lifetime-value record per ad. When LTV is enabled, create builds an LtvAd with a
 * generated id, and fillEventsData picks the event handlers that write timestamps, clicks, revenue
 * and identifiers into that shared record. A change is saved on the IO dispatcher only after
 * onParamsReady has set a non-empty imp_id. The close, block and release paths save first and then
 * call finish.
 */
package com.mibefen.sdk.engine.features.ltv

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlin.collections.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import p.haeg.levelplay.AdEventListener
import p.haeg.levelplay.AdFlowBase
import p.haeg.levelplay.EventBus
import p.haeg.levelplay.EventDataEntry
import p.haeg.levelplay.EventType2
import sdk.core.levelplay.FeatureData
import sdk.core.levelplay.IdGenerator
import sdk.core.levelplay.LtvAdRepository
import sdk.core.levelplay.Params
import sdk.core.levelplay.ScopeProvider
import sdk.core.levelplay.SdkCore
import sdk.core.levelplay.SdkVersionRegistry
import java.util.Objects

/**
 * Handles LTV (Lifetime Value) ad flow events by subscribing to relevant events
 * and updating an LtvAd object based on the received data.
 */
class LtvAdFlow(
    private val adFormat: AdFormat? = null
) : AdFlowBase(), AdEventListener {
    /**
     * Built by fillEventsData; reading it through getEventsData before that call throws, because a
     * lateinit property is still uninitialized.
     */
    private lateinit var eventsData: MutableList<EventDataEntry<*>>

    /**
     * Stays null until create succeeds, so handlers change nothing when LTV is disabled.
     */
    private var ltvAd: LtvAd? = null
    /**
     * Kept so that unregisterParamsForNativeAds can unsubscribe the same entry it subscribed.
     */
    private var nativeAdParamsEvent: EventDataEntry<Params>? = null

    override fun create(onDoneCallback: () -> Unit): AdFlowBase? {
        // With LTV off, no record is built and the caller gets null instead of a flow.
        if (!SdkCore.getConfig().isLtvEnabled()) {
            return null
        }

        ltvAd = LtvAd(Objects.requireNonNull(IdGenerator.generateId().toString()))
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData = ArrayList()
        // Native ads skip display, close and feature-data events, and onParamsReady derives their
        // display time from the load time.
        if (adFormat != AdFormat.NATIVE) {
            eventsData.add(EventDataEntry(EventType2.ON_AD_DISPLAYED, ::onAdDisplayed))
            eventsData.add(EventDataEntry(EventType2.ON_AD_CLOSED, ::onAdClosed))
            eventsData.add(EventDataEntry(EventType2.ON_FEATURE_DATA_PREPARED, ::onFeatureDataPrepared))
        }
        eventsData.add(EventDataEntry(EventType2.ON_AD_LOADED, ::onAdLoaded))
        eventsData.add(EventDataEntry(EventType2.ON_AD_BLOCKED, ::onAdBlocked))
        eventsData.add(EventDataEntry(EventType2.ON_PARAMS_READY, ::onParamsReady))
        eventsData.add(EventDataEntry(EventType2.ON_REVENUE_EXTRACTED, ::onRevenueExtracted))
        eventsData.add(EventDataEntry(EventType2.ON_AD_CLICKED, ::onAdClicked))
    }

    override fun getEventsData(): MutableList<EventDataEntry<*>> {
        return eventsData
    }

    @Synchronized
    fun onAdBlocked(reasonArray: Array<AdBlockReason>?) {
        if (reasonArray != null) {
            var reasons: List<Int>? = null
            if (ltvAd != null) {
                // Each block reason is reduced to its id before being assigned; an empty array
                // still sets the close time and finishes.
                reasons = reasonArray.map { it.getId() }
                ltvAd!!.blocked_triggers = a.r0(reasons)
            }
            if (ltvAd != null) {
                ltvAd!!.ad_close_ts = System.currentTimeMillis()
            }
            // The save job runs first, and finish is called only when that job completes.
            updateRecordInDB { this.finish() }
        }
    }

    fun onAdLoaded(nativeAd: Any?) {
        if (ltvAd != null) {
            val currentTime = System.currentTimeMillis()
            // Update timestamp only if it has not been set yet or the stored one is not earlier than now
            if (ltvAd!!.ad_loaded_ts == (-1).toLong()
                || ltvAd!!.ad_loaded_ts >= currentTime
            ) {
                // If the stored value is 5000 and now is 4000, the stored value is replaced. If
                // 3000 is stored, it is kept, so the earliest load time wins.
                ltvAd!!.ad_loaded_ts = currentTime
                updateRecordInDB()
            }
        }
    }

    private fun onAdClicked(nativeAd: Any?) {
        if (ltvAd != null) {
            // Each click event adds one and saves the new total.
            ltvAd!!.ad_clicks = ltvAd!!.ad_clicks + 1
            updateRecordInDB()
        }
    }

    /**
     * Callback method triggered when an ad is displayed.
     *
     * @param nativeAd The displayed ad.
     */
    private fun onAdDisplayed(nativeAd: Any?) {
        if (ltvAd != null) {
            ltvAd!!.ad_display_ts = System.currentTimeMillis()
        }
        // A save is attempted even when no record exists; updateRecordInDB then skips it.
        updateRecordInDB()
    }

    /**
     * Stores the close timestamp and finishes the flow once the record has been saved.
     */
    private fun onAdClosed(nativeAd: Any?) {
        if (ltvAd != null) {
            ltvAd!!.ad_close_ts = System.currentTimeMillis()
        }
        updateRecordInDB { this.finish() }
    }

    fun onParamsReady(data: Params?) {
        if (data != null) {
            if (ltvAd != null) {
                ltvAd!!.imp_id = data.getImpressionId().toString()
                ltvAd!!.creative_id = data.creativeId
                ltvAd!!.padf = data.getAdFormat().getId()
                ltvAd!!.mediation = data.getMediation().id
                // Versions are looked up in the registry at this moment for the mediation and ad
                // network given in the params.
                ltvAd!!.mediation_ver = SdkVersionRegistry.getInstance().getVersion(data.getMediation())
                ltvAd!!.ad_network = data.getAdNetwork().id
                ltvAd!!.ad_network_ver = SdkVersionRegistry.getInstance().getVersion(data.getAdNetwork())

                val extraData = data.revenueData
                if (extraData != null) {
                    // A missing revenue key gives 0.0; onRevenueExtracted may later overwrite it
                    // and set precision.
                    ltvAd!!.revenue = extraData.optDouble("revenue", 0.0)
                }
            }

            // For a banner or native ad, the display time copies whatever ad_loaded_ts holds,
            // including -1 when no load was recorded.
            if ((ltvAd != null && ltvAd!!.padf == AdFormat.BANNER.id ||
                        (ltvAd?.padf == AdFormat.NATIVE.id))
            ) {
                if (ltvAd != null) { // for banners and native ads set
                    // ad_display_ts equal to ad_loaded_ts
                    val loadedTimestamp = ltvAd!!.ad_loaded_ts
                    if (ltvAd != null) {
                        ltvAd!!.ad_display_ts = loadedTimestamp
                    }
                }
            }
            // This is usually the first save that can happen, since imp_id was just set, and it
            // includes changes made by earlier handlers because the whole record is saved.
            updateRecordInDB()
        }
    }

    fun onRevenueExtracted(data: JSONObject?) {
        if (ltvAd != null && data != null) {
            ltvAd!!.revenue = data.optDouble("revenue", 0.0)
            // optString gives an empty string when precision is absent.
            ltvAd!!.precision = data.optString("precision")
            updateRecordInDB()
        }
    }

    private fun onFeatureDataPrepared(data: FeatureData?) {
        if (data != null) {
            if (ltvAd != null) {
                // Overwrites the load time without the earliest-time check that onAdLoaded
                // applies.
                ltvAd!!.ad_loaded_ts = data.getTimestamp()
            }
            updateRecordInDB()
        }
    }

    override fun releaseResources() {
        // a banner that has no close timestamp yet is closed before the flow finishes
        if (ltvAd != null && ltvAd!!.padf == AdFormat.BANNER.id
            && ltvAd != null && ltvAd!!.ad_close_ts == (-1).toLong()
        ) {
            // onAdClosed stamps the close time and finishes after the save completes.
            this.onAdClosed(null)
        } else {
            // In every other case the flow finishes at once, without a save.
            this.finish()
        }
    }

    fun registerParamsForNativeAds(eventBus: EventBus) {
        if (!SdkCore.getConfig().isLtvEnabled()) {
            return
        }

        // Subscribed directly on the given bus, apart from the list built by fillEventsData.
        nativeAdParamsEvent = EventDataEntry(EventType2.ON_PARAMS_READY, ::onParamsReady)
        eventBus.subscribe(nativeAdParamsEvent!!);
    }

    fun unregisterParamsForNativeAds(eventBus: EventBus) {
        if (!SdkCore.getConfig().isLtvEnabled()) {
            return
        }

        nativeAdParamsEvent?.let {
            eventBus.unsubscribe(it)
            // Cleared so that a second unregister call does nothing.
            nativeAdParamsEvent = null
        }
    }

    private fun updateRecordInDB(dbUpdateCallback: () -> Unit) {
        // Without an imp_id nothing is saved and the callback never runs, so a flow closed or
        // blocked before onParamsReady does not reach finish through this path.
        if (ltvAd != null && !(ltvAd?.imp_id.isNullOrEmpty())) {
            ScopeProvider.getScope()
                .launch(Dispatchers.IO) {
                    // The record is read when the job runs, so changes made after launch are
                    // included.
                    ltvAd?.let { LtvAdRepository.save(it) }
                }.invokeOnCompletion {
                    // Runs when the job completes, whether it ended normally, failed or was
                    // cancelled.
                    dbUpdateCallback.invoke()
                }
        }
    }

    private fun updateRecordInDB() {
        if (ltvAd != null && !(ltvAd?.imp_id.isNullOrEmpty())) {
            ScopeProvider.getScope()
                .launch(Dispatchers.IO) {
                    // No completion handler is attached, so the caller never learns when the save
                    // ends.
                    ltvAd?.let { LtvAdRepository.save(it) }
                }
        }
    }
}
