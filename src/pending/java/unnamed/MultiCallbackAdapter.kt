/*
 * Implements many unrelated listener, callback and factory interfaces with one class, so each
 * instance serves as whichever callback it was built for. The instance holds two values fixed at
 * construction: a target receiver and a variant number. Each override casts target to the one type
 * it needs and forwards the call to that object, mostly through a static helper. Interfaces with
 * several uses pick their receiver by switching on variant. Each instance must therefore be
 * registered only for callbacks whose cast matches its target, or the call fails with
 * ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.RegisteringEventEmitter
import com.brightcove.player.mediacontroller.buttons.PictureInPictureButtonController
import com.brightcove.player.mediacontroller.buttons.QualityButtonController
import com.cyvinex.s2s.collector.Collector
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.cyvinex.s2s.processor.Processor
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback
import com.cyvinex.s2s.streamPositionManager.StreamPositionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.valnedor.reusablecodes.agesignal.network.manager.RealAgeSignalManager
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationDialogFragment
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceListingFragment
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import unnamed.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.permission.PermissionsActivity
import org.prebid.mobile.api.rendering.PrebidDisplayView
import org.prebid.mobile.rendering.utils.broadcast.local.EventForwardingLocalBroadcastReceiver

// Shared callback implementation; [variant] selects the behaviour and [target] holds the receiver
class MultiCallbackAdapter : HttpResponseHandler, CanvasCompat.CanvasOperation, ResultCallback, EventListener,
    EventForwardingLocalBroadcastReceiver.EventForwardingBroadcastListener, IHeartbeatCallback,
    CacheWriter.ProgressListener, DrmSessionManagerProvider, DatabaseOperation,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnSuccessListener<Any?>, OnFailureListener,
    Deferred.DeferredHandler<Any?>, ResponseCallback, InsetsListener, RefreshListener, Continuation<Any?, Any?>,
    OutputBuffer.Owner<OutputBuffer>, SeiConsumer, IStreamPositionCallback {

    /**
     * Fixed at construction. Only onResponse, getStreamPosition, onApplyWindowInsets and
     * processEvent read it, and each of them treats any value outside its listed cases as its
     * default branch.
     */
    @JvmField
    val variant: Int

    /**
     * Receiver for every callback; each override casts it to a different type, so it decides which
     * callbacks this instance can serve.
     */
    @JvmField
    val target: Any?

    constructor(sourceInfoFactory: (Any?) -> Any?, marker: CallbackMarker) {
        variant = 21
        target = sourceInfoFactory
    }

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * Only status 200 produces a result; any other status returns null. The source info comes from
     * calling the function held in target with the Last-Modified header, which is null when the
     * header is absent. A null body gives a PayloadResult with an empty payload set.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(JsonException::class)
    override fun parseResponse(status: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        val sourceInfoFactory = target as (Any?) -> Any?
        if (status == 200) {
            val sourceInfo = sourceInfoFactory.invoke(headers["Last-Modified"]) as PayloadSourceInfo
            val payloads: Set<PayloadEntry>
            if (body == null) {
                payloads = emptySet()
            } else {
                // The body must be a JSON object whose 'payloads' field is read as a list. Each
                // element becomes one PayloadEntry, and all entries share the same source info.
                val payloadList = JsonValue.r(body).p().e("payloads").o()
                payloads = payloadList.map { value ->
                    val map = value.u()

                    val typeField = map.b("type")
                    if (typeField == null) {
                        JsonFieldErrors.fail("Missing required field: 'type'")
                        // Because map is inline, this return leaves parseResponse itself. One
                        // element without 'type' makes the whole response yield null instead of
                        // skipping that element.
                        return null
                    }
                    // The subject is the constant String::class, so the String branch, reading the
                    // field through q(), is the one taken.
                    val type = when (String::class) {
                        String::class -> typeField.q()
                        CharSequence::class -> typeField.q()
                        Boolean::class -> typeField.d(false) as String
                        Long::class -> typeField.k(0L) as String
                        ULong::class -> typeField.k(0L).toULong() as String
                        Double::class -> typeField.e(0.0) as String
                        Float::class -> typeField.f(0.0f) as String
                        java.lang.Integer::class -> typeField.g(0) as String
                        UInt::class -> typeField.g(0).toUInt() as String
                        JsonList::class -> typeField.o() as String
                        JsonMap::class -> typeField.p() as String
                        JsonValue::class -> typeField as String
                        else -> {
                            JsonFieldErrors.fail("Invalid type 'String' for field 'type'")
                            return null
                        }
                    }

                    // 'timestamp' follows the same rules as 'type': if it is missing, the whole
                    // response yields null, and the String branch is taken.
                    val timestampField = map.b("timestamp")
                    if (timestampField == null) {
                        JsonFieldErrors.fail("Missing required field: 'timestamp'")
                        return null
                    }
                    val timestampText = when (String::class) {
                        String::class -> timestampField.q()
                        CharSequence::class -> timestampField.q()
                        Boolean::class -> timestampField.d(false) as String
                        Long::class -> timestampField.k(0L) as String
                        ULong::class -> timestampField.k(0L).toULong() as String
                        Double::class -> timestampField.e(0.0) as String
                        Float::class -> timestampField.f(0.0f) as String
                        java.lang.Integer::class -> timestampField.g(0) as String
                        UInt::class -> timestampField.g(0).toUInt() as String
                        JsonList::class -> timestampField.o() as String
                        JsonMap::class -> timestampField.p() as String
                        JsonValue::class -> timestampField as String
                        else -> {
                            JsonFieldErrors.fail("Invalid type 'String' for field 'timestamp'")
                            return null
                        }
                    }
                    // A bad timestamp is rethrown as JsonException with the raw text and the
                    // original cause. Unlike a missing field, which returns null, it propagates to
                    // the caller.
                    val timestamp = try {
                        TimestampParser.parse(timestampText)
                    } catch (e: Exception) {
                        throw JsonException("Invalid timestamp $timestampText", e)
                    }

                    val dataField = map.b("data")
                    // 'data' is optional. When absent, it stays null and is replaced by JsonMap.b
                    // below. When present, the JsonMap branch reads it through p().
                    val data: JsonMap? = if (dataField == null) {
                        null
                    } else {
                        when (JsonMap::class) {
                            String::class -> dataField.q() as JsonMap
                            CharSequence::class -> dataField.q() as JsonMap
                            Boolean::class -> dataField.d(false) as JsonMap
                            Long::class -> dataField.k(0L) as JsonMap
                            ULong::class -> dataField.k(0L).toULong() as JsonMap
                            Double::class -> dataField.e(0.0) as JsonMap
                            Float::class -> dataField.f(0.0f) as JsonMap
                            java.lang.Integer::class -> dataField.g(0) as JsonMap
                            Int::class -> dataField.g(0) as JsonMap
                            UInt::class -> dataField.g(0).toUInt() as JsonMap
                            JsonList::class -> dataField.o() as JsonMap
                            JsonMap::class -> dataField.p() as JsonMap
                            JsonValue::class -> dataField as JsonMap
                            else -> throw JsonException(
                                "Invalid type '${JsonMap::class.java.simpleName}' for field 'data'"
                            )
                        }
                    }

                    // The entries are collected into a set, so elements that are equal under
                    // PayloadEntry equality count once.
                    PayloadEntry(type, timestamp, data ?: JsonMap.b, sourceInfo)
                }.toSet()
            }
            return PayloadResult(sourceInfo, payloads)
        }
        return null
    }

    /**
     * Deletes the single row with the lowest id; for ids 4, 7 and 9, only 4 is removed. An empty
     * table deletes nothing and still returns true, since 0 > -1. A null database or a
     * SQLiteException returns false.
     */
    override fun execute(database: SQLiteDatabase?): Boolean {
        val logTag = (target as DataQueueHelper).logTag
        if (database == null) {
            return false
        }
        try {
            // use closes the compiled statement whether the update succeeds or throws.
            return database.compileStatement(
                "DELETE FROM TB_AEP_DATA_ENTITY WHERE id in (SELECT id from TB_AEP_DATA_ENTITY order by id ASC limit 1)"
            ).use { statement ->
                val removedCount = statement.executeUpdateDelete()
                ServiceLog.debug(
                    "Services", logTag,
                    String.format("remove n - Removed %d DataEntities", removedCount)
                )
                removedCount > -1
            }
        } catch (e: SQLiteException) {
            ServiceLog.warning(
                "Services", logTag,
                "removeRows - Error in deleting rows from table. Returning 0. Error: (" + e.message + ")"
            )
            return false
        }
    }

    /**
     * Completes the request pending on the activity. The request is read and then cleared from
     * activity.c, so a later result finds null and returns early without replying.
     */
    override fun onResult(result: Any?) {
        val activity = target as PermissionsActivity
        val granted = result as Boolean?
        val request = activity.c ?: return
        val args = arrayOfNulls<Any>(5)
        val rationaleBefore = request.rationaleBefore
        val permission = request.permission
        args[0] = permission
        activity.c = null
        // The rationale is checked again after the dialog, so it can be compared with the value
        // recorded when the request started.
        val rationaleAfter = PermissionCompat.shouldShowRationale(activity, permission)
        val elapsed = System.currentTimeMillis() - request.requestTime
        args[1] = rationaleBefore
        args[2] = rationaleAfter
        args[3] = granted
        args[4] = elapsed
        UALog.v(
            "Received permission result: permission %s, shouldShowRequestPermissionRationale before: %s, shouldShowRequestPermissionRationale after: %s, granted: %s, time: %s",
            *args
        )
        val bundle = Bundle()
        // A null result throws here, after the log line but before any reply is sent.
        if (granted!!) {
            bundle.putString("PERMISSION_STATUS", "GRANTED")
        } else {
            bundle.putString("PERMISSION_STATUS", "DENIED")
            // A quick denial without any rationale means the system rejected the request silently
            if (elapsed <= 2000L && !rationaleAfter && !rationaleBefore) {
                // Example: a denial after 800 ms with no rationale before or after sets the flag.
                // The same denial after 2500 ms, or with either rationale true, does not.
                bundle.putBoolean("SILENTLY_DENIED", true)
            }
        }
        // The receiver always gets code -1, and the outcome travels only in the bundle.
        // activity.j() runs after the reply has been sent.
        request.resultReceiver.send(-1, bundle)
        activity.j()
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * Variant 14 reports to a DeviceCreator's callback; any other value reports to a
     * DeviceStatusChecker's. A null connection reports UNEXPECTED_ERROR. Codes 200 and 201
     * succeed, and every other code gives the path's own request-failed error. The connection is
     * closed only after the callback returns, so a success callback must read it during the call.
     */
    override fun onResponse(connection: HttpConnection?) {
        val variant = this.variant
        val error = AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR
        val target = this.target
        when (variant) {
            14 -> {
                val callback = (target as DeviceCreator).callback
                if (connection == null) {
                    callback.call(FailureResult(error))
                } else {
                    val code = connection.responseCode()
                    if (code != 201 && 200 != code) {
                        ServiceLog.debug(
                            "Assurance", "QuickConnectDeviceCreator",
                            "Device registration failed with code : $code and message: ${connection.responseMessage()}."
                        )
                        callback.call(FailureResult(AssuranceConstants.AssuranceConnectionError.CREATE_DEVICE_REQUEST_FAILED))
                    } else {
                        ServiceLog.trace("Assurance", "Assurance", "Registration request succeeded: %s", code)
                        callback.call(SuccessResult(connection))
                    }
                    connection.close()
                }
            }
            else -> {
                val callback = (target as DeviceStatusChecker).callback
                if (connection == null) {
                    callback.call(FailureResult(error))
                } else {
                    val code = connection.responseCode()
                    if (code != 201 && code != 200) {
                        ServiceLog.debug(
                            "Assurance", "QuickConnectDeviceStatusChecker",
                            "Device status check failed with code : $code and message: ${connection.responseMessage()}."
                        )
                        callback.call(FailureResult(AssuranceConstants.AssuranceConnectionError.DEVICE_STATUS_REQUEST_FAILED))
                    } else {
                        callback.call(SuccessResult(connection))
                    }
                    connection.close()
                }
            }
        }
    }

    /**
     * Reassigns the shared observers field, with this target removed, while holding the registry
     * lock, so writers that use the same lock cannot overwrite each other's change.
     */
    fun removeObserver() {
        val observer = target as StateObserver
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.observers = SnapshotRegistry.observers - observer
        }
    }

    override fun onRefresh() {
        SourceListingFragment.refreshListing(target as SourceListingFragment)
    }

    /**
     * Each media item gets the DrmSessionManager held in target, through the factory helper.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return ProgressiveMediaSource.Factory.a(target as DrmSessionManager, mediaItem)
    }

    /**
     * Variant 28 asks StreamPositionManager, with a StreamPositionCallback target. Any other value
     * returns the Collector target's timeWithOffset.
     */
    override fun getStreamPosition(): Long {
        val variant = this.variant
        val target = this.target
        return when (variant) {
            28 -> StreamPositionManager.b(target as StreamPositionCallback)
            else -> (target as Collector).timeWithOffset
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun consume(presentationTimeUs: Long, data: ParsableData) {
        // Passes each SEI payload and its timestamp to the outputs array of the SeiReaderHolder in
        // target.
        SeiUtil.consume(presentationTimeUs, data, (target as SeiReaderHolder).outputs as Array<TrackSink>)
    }

    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    /**
     * Variant 0 lets the NavigationDialogFragment handle the insets. Any other value passes the
     * same insets to each direct child of the container in index order and returns the input
     * insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val variant = this.variant
        val target = this.target
        when (variant) {
            0 -> return NavigationDialogFragment.applyWindowInsets(target as NavigationDialogFragment, view, insets)
            else -> {
                val group: ViewGroup = target as InsetsContainer
                val childCount = group.childCount
                for (i in 0 until childCount) {
                    ViewInsets.dispatchApply(group.getChildAt(i), insets)
                }
                return insets
            }
        }
    }

    /**
     * Each completion asks the Processor in target to create a heartbeat event.
     */
    override fun onCompletion() {
        (target as Processor).createEventHeartbeat()
    }

    override fun onEvent(action: String) {
        PrebidDisplayView.a(target as PrebidDisplayView, action)
    }

    /**
     * Failures go to a TaskCompletionSource target and successes to a ResultHandler target. A
     * listener registered for both would need two instances with different targets.
     */
    override fun onFailure(e: Exception) {
        RealAgeSignalManager.handleFailure(target as TaskCompletionSource<*>, e)
    }

    /**
     * The three byte counts are passed through unchanged to the downloader held in target.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    override fun onSuccess(result: Any?) {
        RealAgeSignalManager.handleSuccess(target as ResultHandler, result)
    }

    /**
     * Variants 5, 6 and 13 route to the picture-in-picture button, the video activity and the
     * quality button. Any other value, including 21, goes to the RegisteringEventEmitter.
     */
    override fun processEvent(event: Event) {
        val variant = this.variant
        val target = this.target
        when (variant) {
            5 -> PictureInPictureButtonController.b(target as PictureInPictureButtonController, event)
            6 -> PlayVideoActivity.handleVideoEvent(target as PlayVideoActivity, event)
            13 -> QualityButtonController.a(target as QualityButtonController, event)
            else -> RegisteringEventEmitter.a(target as RegisteringEventEmitter, event)
        }
    }

    /**
     * Buffers released here must be SubtitleOutputBuffer instances, or the cast fails.
     */
    override fun releaseOutputBuffer(buffer: OutputBuffer) {
        (target as SimpleSubtitleDecoder).releaseOutputBuffer(buffer as SubtitleOutputBuffer)
    }

    override fun run(canvas: Canvas) {
        NavigationView.a(target as NavigationView, canvas)
    }

    /**
     * The continuation result is whatever the coordinator helper returns for the finished task.
     */
    override fun then(task: Task<Any?>): Any? {
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }
}
