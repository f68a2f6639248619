/*
 * Packs an integer action code with a target and a payload so that a deferred call can travel as
 * one Runnable. run() picks the work by code: codes 0 to 28 have their own branches, and any other
 * value goes to the else branch. Branches cast the target and payload to the types they expect, so
 * a code paired with the wrong objects fails with a cast exception. The work includes calls into
 * crash, auth, download and task helpers, building session replay events, reconciling player state
 * after acknowledged updates, an advertising id check saved to shared preferences, and a strict
 * mode rethrow. The runnable keeps no state of its own; all of it lives in the targets.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Message
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.strictmode.Violation

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import com.brightcove.player.playback.ExoMediaPlayback
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.valnedor.reusablecodes.agesignal.network.util.FakeTask
import com.mixpanel.android.sessionreplay.logging.LogLevel
import com.mixpanel.android.util.RemoteService.ServiceUnavailableException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.newrelic.agent.android.sessionReplay.capture.Debouncer
import com.fentario.OBSDK.Errors.OBErrorReporting

import java.io.IOException
import java.util.Date
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject
import org.prebid.mobile.rendering.mraid.handler.FetchPropertiesHandler

import tv.melsadex.sdk.internal.H
import tv.melsadex.sdk.internal.K
import tv.melsadex.sdk.internal.L

// Sentinel for a time that is not set.
private const val TIME_UNSET = -9223372036854775807L

/**
 * A runnable that performs one of several deferred actions, chosen by [action].
 *
 * @property action Which action to run.
 * @property target Object the action runs on.
 * @property payload Argument passed to the action.
 */
class ActionRunnable(val action: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Each run executes exactly one when branch. Exceptions not caught inside a branch, such as
     * cast failures or the violation thrown by code 27, propagate out of run to whatever thread
     * executes it.
     */
    override fun run() {

        val action = action
        val target = target
        val data = payload
        // Codes outside 0 to 28, negatives included, do not fail here. They fall to the else
        // branch, which then expects a PlaylistLoader target and a ManifestRequest payload.
        when (action) {
            // Codes 0, 1 and 2 all expect a CrashlyticsCore target. They differ only in the
            // payload type (a map, a throwable or a string) and in which static helper receives
            // the pair.
            0 -> {
                (target as CrashlyticsCore)
                data as Map<*, *>
                CrashlyticsCore.h(target, data)
            }

            1 -> {
                (target as CrashlyticsCore)
                data as Throwable
                CrashlyticsCore.c(target, data)
            }

            2 -> {
                (target as CrashlyticsCore)
                data as String
                CrashlyticsCore.d(target, data)
            }

            // Two casts happen here: the target must be a TypedWrapper, and its inner target must
            // be an AuthenticationActivity. Either mismatch throws before the exception is handed
            // on.
            3 -> {
                (target as TypedWrapper)
                data as AuthenticationException
                (target.target as AuthenticationActivity).a(data)
            }

            4 -> {
                (target as Debouncer)
                data as Runnable
                Debouncer.a(target, data)
            }

            5 -> {
                (target as com.mixpanel.android.sessionreplay.debug.a)
                data as View
                // When the target's b_4 flag is false, the view is ignored and the branch does
                // nothing.
                if (target.b_4)
                {
                    target.a(data)
                }
            }

            6 -> {
                (target as PlayerHolder)
                data as PendingEvent
                // The host has to be an AudioRendererHost. Its event dispatcher is taken so that
                // the event can be re-posted to that dispatcher's own handler.
                val binder = (target.host as AudioRendererHost).eventDispatcher
                val handler = binder.handler
                // A null handler drops the event silently through the safe call. Otherwise a
                // DispatchTask carrying the dispatcher, the event and 0 is queued rather than run
                // inline.
                handler?.post(DispatchTask(binder, data, 0))
            }

            7 -> {
                (target as LoaderTask)
                data as androidx.media3.common.a
                val loader = target.loader
                // The loadable is created and queued only while the loader still has active work
                // and this task was not cancelled. In every other case the payload is discarded
                // and nothing is added to pendingTasks.
                if (loader.activeCount != 0 && !target.cancelled) {
                    target.loadable = loader.createLoadable(loader.looper, target.index, data, false)
                    loader.pendingTasks.add(target)
                }
            }

            8 -> {
                (target as androidx.media3.exoplayer.hls.playlist.a)
                data as Uri
                // The flag i is set to false before f runs, so f always sees it cleared.
                target.i = false
                target.f(data)
            }

            9 -> {
                (target as androidx.fragment.app.g)
                data as androidx.fragment.app.k0
                target.a(data)
            }

            10 -> {
                (target as androidx.fragment.app.f)
                data as ViewGroup
                // Walks every entry of the target's list c, casting each to OperationInfo. An
                // element of another type throws and stops the walk partway.
                val iterator = target.c.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next() as OperationInfo
                    val fragmentState = element.fragment
                    val applyState = fragmentState.c.getView()
                    // Fragments whose view is null are skipped, so only entries that have a view
                    // are applied to the container.
                    if (applyState != null) {
                        fragmentState.a_3.a(applyState, data)
                    }
                }
            }

            // Codes 11 and 12 both target a DownloadHelper. They differ only in passing an
            // IOException or a Callback to the matching static helper.
            11 -> {
                (target as DownloadHelper)
                data as IOException
                DownloadHelper.a(target, data)
            }

            12 -> {
                (target as DownloadHelper)
                data as DownloadHelper.Callback
                DownloadHelper.e(target, data)
            }

            // Does blocking work on the calling thread: the advertising id lookup and a
            // synchronous HTTP call. This code therefore has to run on a worker thread, not the
            // main thread.
            13 -> {
                (target as Context)
                data as L

                // Stays null when the lookup fails with one of the three caught exceptions. Any
                // other exception from the lookup is not caught and leaves run.
                var advertisingIdClientInfo: AdvertisingIdClient.Info? = null
                LogInstrumentation.i("OBSDK", "verifyIronSourceInstallationWithServer...")

                try {
                    advertisingIdClientInfo = AdvertisingIdClient.getAdvertisingIdInfo(target)
                } catch (exception: IOException) {
                    // treated below as having no advertising id
                } catch (exception: GooglePlayServicesRepairableException) {
                    // treated below as having no advertising id
                } catch (exception: GooglePlayServicesNotAvailableException) {
                    // treated below as having no advertising id
                }

                // The lookup result, null included, goes to H.a before any network step, so it is
                // written even when the request below fails.
                H.a = advertisingIdClientInfo

                // get package name and send to /gaid/read
                val packageName = target.packageName

                // A request is made only when an id was obtained and limited ad tracking is off. A
                // failed lookup and limited tracking both take the else branch, which records
                // false without contacting the server.
                if (advertisingIdClientInfo != null && advertisingIdClientInfo.isLimitAdTrackingEnabled.not()) {

                    // Builds an https URL with the path gaid/read and two query values: the
                    // advertising id and the package name. Uri.Builder percent-encodes those
                    // values.
                    val urlBuilder = Uri.Builder()
                    urlBuilder.scheme("https")
                    urlBuilder.authority("sync.fentario.com")
                    urlBuilder.appendPath("gaid")
                    urlBuilder.appendPath("read")
                    urlBuilder.appendQueryParameter("gaid", advertisingIdClientInfo.id)
                    urlBuilder.appendQueryParameter("appId", packageName)

                    val uri = urlBuilder.build()
                    val urlString = uri.toString()
                    val client = K.a(target)
                    val requestBuilder = Request.Builder()
                        .url(urlString)

                    val request = OkHttp3Instrumentation.build(requestBuilder)
                    LogInstrumentation.i(
                        "OBSDK",
                        "verifyIronSourceInstallationWithServer calling: $urlString"
                    )

                    try {
                        // execute() blocks until a response arrives or the call fails. use closes
                        // the response however the block exits, so the body is released even on a
                        // parse error.
                        OkHttp3Instrumentation.newCall(client, request).execute().use {
                            // isSuccessful covers codes 200 to 299. Any other code, or a missing
                            // body, is reported with the code; for example, a 404 reply produces a
                            // report ending in "response code: 404".
                            if (it.isSuccessful && it.body != null) {
                                try {
                                    // The !! cannot fail because the body was checked just above.
                                    // string() reads the whole body and can throw IOException,
                                    // which is caught below.
                                    val jsonString = it.body!!.string()
                                    val jsonObject = JSONObject(jsonString)
                                    LogInstrumentation.i(
                                        "OBSDK",
                                        "verifyIronSourceInstallationWithServer response: $jsonObject"
                                    )
                                    // getBoolean throws JSONException when status is missing, or
                                    // is neither a boolean nor the text true or false. In that
                                    // case neither the preference nor data.e is written.
                                    val isIronSourceInstallation = jsonObject.getBoolean("status")
                                    LogInstrumentation.i(
                                        "OBSDK",
                                        "verifyIronSourceInstallationWithServer isIronSourceInstallation: $isIronSourceInstallation"
                                    )

                                    // save to shared prefs
                                    LogInstrumentation.i(
                                        "OBSDK",
                                        "verifyIronSourceInstallationWithServer save to SharedPrefs"
                                    )
                                    // The flag is saved in private preferences. apply() updates
                                    // memory at once and writes to disk in the background, so this
                                    // call does not block on storage.
                                    val sharedPrefs = target.getSharedPreferences(
                                        "IRON_SOURCE_SHARED_PREFS_NAME",
                                        Context.MODE_PRIVATE
                                    )
                                    val editor = sharedPrefs.edit()
                                    editor.putBoolean(
                                        "IS_IRON_SOURCE_INSTALLATION_PREFS_KEY",
                                        isIronSourceInstallation
                                    )
                                    editor.apply()

                                    // The payload's e field gets the same value only after the
                                    // preference is queued, so both end up holding the server's
                                    // answer.
                                    data.e = isIronSourceInstallation
                                } catch (exception: IOException) {
                                    // IO and JSON failures while reading the reply are reported
                                    // with the same message and leave stored values unchanged.
                                    OBErrorReporting.getInstance().reportErrorToServer(
                                        "verifyIronSourceInstallationWithServer - Exception when trying to parse response from server: ",
                                        exception
                                    )
                                } catch (exception: JSONException) {
                                    OBErrorReporting.getInstance().reportErrorToServer(
                                        "verifyIronSourceInstallationWithServer - Exception when trying to parse response from server: ",
                                        exception
                                    )
                                }
                            } else {
                                // unsuccessful response or no body
                                OBErrorReporting.getInstance().reportErrorToServer(
                                    "verifyIronSourceInstallationWithServer - " +
                                            "OKHttp-Error $urlString: response code: ${it.code}"
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        // Catches failures of the call itself, such as connection errors from
                        // execute. It also catches anything thrown inside the use block that the
                        // inner catches do not handle.
                        OBErrorReporting.getInstance().reportErrorToServer(
                            "OKHttp onFailure in verifyIronSourceInstallationWithServer: ",
                            exception
                        )
                    }
                } else {
                    // Without a usable id the answer is decided locally: false is stored under the
                    // same preference key and written to data.e, mirroring the success path.
                    LogInstrumentation.i(
                        "OBSDK",
                        "verifyIronSourceInstallationWithServer return false since IDFA is disabled"
                    )
                    val sharedPrefs =
                        target.getSharedPreferences("IRON_SOURCE_SHARED_PREFS_NAME", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    editor.putBoolean("IS_IRON_SOURCE_INSTALLATION_PREFS_KEY", false)
                    editor.apply()

                    data.e = false
                }
            }

            14 -> {
                (target as TouchHolder)
                data as TouchSink
                // Publish a touch event, timestamped 800 ms in the past, to the sink's listener.

                val now = Date().time / 1000.0
                // now holds seconds as a double and is turned back into milliseconds before the
                // 800 ms shift. For example, a clock of 1000500 ms gives now 1000.5 and a
                // timestamp of 999700.
                val timestamp = ((now * 1000.0) - 800.0).toLong()
                val points = target.point
                val value = TouchPoint(points.x, points.y)

                val value2 = SessionEvent(3, value, timestamp)


                Logger.log(LogLevel.DEBUG, "Received touch event: $value2")

                // The event goes straight to the sink's listener in a synchronous call; nothing is
                // queued here.
                data.listener.onEvent(value2)
            }

            // Turns screenshot bytes into one replay event. When encoded is true it builds a full
            // document snapshot; otherwise it builds an incremental mutation that adds one image
            // node.
            15 -> {
                (target as ScreenshotResult)
                data as TouchSink

                val encoded = target.encoded
                val dataBytes = target.data
                // mainEvent is null only when building the snapshot fails; the mutation branch
                // always yields an event.
                val mainEvent: SessionEvent? = if (encoded) {
                    try {
                        // NO_WRAP keeps the Base64 text on one line, and the Base64 alphabet has
                        // no quotes or backslashes. The text can therefore be pasted into the JSON
                        // string below without escaping.
                        val base64String = Base64.encodeToString(dataBytes, Base64.NO_WRAP)


                        // Timestamp in milliseconds
                        val timestamp = Date().time

                        // The template fixes the whole document tree and its node ids; only the
                        // image data and the timestamp are interpolated. trimIndent strips the
                        // shared leading indentation.
                        val eventJson = """
                            {
                                "type": 2,
                                "data": {
                                    "discriminator": "node",
                                    "node": {
                                        "type": 0,
                                        "childNodes": [
                                            {
                                                "type": 1,
                                                "name": "html",
                                                "publicId": "",
                                                "systemId": "",
                                                "id": 2
                                            },
                                            {
                                                "type": 2,
                                                "tagName": "html",
                                                "childNodes": [
                                                    {
                                                        "type": 2,
                                                        "tagName": "head",
                                                        "attributes": {},
                                                        "childNodes": [
                                                            {
                                                                "type": 2,
                                                                "tagName": "style",
                                                                "attributes": {},
                                                                "childNodes": [
                                                                    {
                                                                        "type": 3,
                                                                        "textContent": "body { margin: 0px; padding: 0px; }.screen img { width: 100%; height: auto; display: block; }",
                                                                        "isStyle": true,
                                                                        "id": 18
                                                                    }
                                                                ],
                                                                "id": 17
                                                            }
                                                        ],
                                                        "id": 4
                                                    },
                                                   {
                                                      "type":2,
                                                      "tagName":"body",
                                                      "attributes":{

                                                      },
                                                      "childNodes":[
                                                         {
                                                            "type":2,
                                                            "tagName":"div",
                                                            "attributes":{
                                                               "class":"screen"
                                                            },
                                                            "childNodes":[
                                                               {
                                                                  "type":2,
                                                                  "tagName":"img",
                                                                  "attributes":{
                                                                     "src":"data:image/jpeg;base64,$base64String"
                                                                  },
                                                                  "childNodes":[

                                                                  ],
                                                                  "id":28
                                                               }
                                                            ],
                                                            "id":29
                                                         }
                                                      ],
                                                      "id":25
                                                   }
                                                ],
                                                "id": 3
                                            }
                                        ],
                                        "id": 1
                                    }
                                },
                                "timestamp": $timestamp
                            }
                        """.trimIndent()
                        val decoded = SerializerRegistry.json
                        val event = decoded
                            .decode(SessionEvent.serializer(), eventJson)
                        // The timestamp is overwritten after decoding with a new clock reading, so
                        // the value embedded in the JSON text is replaced.
                        event.timestamp = Date().time

                        event
                    } catch (e: Exception) {
                        val throwable = e.message
                        val logger = Logger
                        Logger.log(
                            LogLevel.ERROR,
                            ActionFactory.buildMessage(
                                "Error decoding main event JSON: ",
                                throwable,
                                logger
                            )
                        )
                        null
                    }
                } else {
                    // The mutation path builds the same data URI as a single ImageNode with no
                    // JSON round trip, so it never reaches the catch above.
                    val nodes = listOf(
                        ImageNode(
                            mapOf(
                                "src" to "data:image/jpeg;base64," +
                                    Base64.encodeToString(
                                        dataBytes,
                                        Base64.NO_WRAP
                                    )
                            )
                        )
                    )
                    // The image node sits in the second of the four lists, with the other three
                    // empty, inside an event of kind 3 stamped with the current time.
                    SessionEvent(
                        3,
                        MutationData(
                            emptyList(),
                            nodes,
                            emptyList(),
                            emptyList()
                        ), Date().time
                    )
                }

                // Only a non-null event reaches the listener, so a failed snapshot is dropped
                // after being logged.
                mainEvent?.let {
                    data.listener.onEvent(mainEvent)
                }


            }

            16 -> {
                (target as EventHub)
                data as Event
                target.b(data)
            }

            // The target list holds ResponseListener entries, and each one's callback receives the
            // event held in data.element. An empty list runs no callback and never casts the
            // payload.
            17 -> {
                (target as java.util.ArrayList<*>).forEach {
                    data as Ref.ObjectRef<*>
                    val call = (it as ResponseListener).callback
                    // A callback that throws is logged and the loop moves on, so one failing
                    // listener does not stop the rest from being called.
                    try {
                        call.call(data.element as Event)
                    } catch (e: Exception) {
                        AdobeLogger.logDebug(
                            "MobileCore",
                            "ResponseListenerContainer",
                            "Exception thrown for EventId ${((data.element as Event).b)}. $e"
                        )
                    }
                }
            }

            18 -> {
                // Generic types are erased, so this cast checks only that the target is a
                // one-argument function. A function expecting another parameter type would fail
                // with a cast error inside invoke instead.
                target as Function1<EventHubError, Unit>
                data as EventHubError
                target.invoke(data)
            }

            19 -> {
                (target as Runnable)
                data as CountDownLatch
                ExoMediaPlayback.f(target, data)
            }

            // Reconciles a batch of acknowledged operations. Pending positions are stored on every
            // call, but the timeline and position are applied only once all pending updates are
            // acknowledged.
            20 -> {
                (target as PlaybackState)
                data as TimelineWithUpdate
                // Subtracts the acks this update covers. For example, 3 pending and 2 acks leave
                // 1, so only the position fields below change and the apply step waits for a later
                // call.
                target.pendingUpdates = target.pendingUpdates - data.operationAcks

                val remainingPendingUpdates = target.pendingUpdates
                if (data.hasPendingPosition) {
                    target.pendingPositionUs = data.pendingPositionUs
                    target.hasPendingPosition = true
                }

                if (data.hasDiscontinuityPosition) {
                    target.discontinuityPositionUs = data.discontinuityPositionUs
                }

                if (remainingPendingUpdates == 0) {

                    val timeline =
                        data.periodInfo.timeline
                    // When the current timeline has content and the new one is empty, the window
                    // index and position are reset to -1 and 0.
                    if (!target.playerState.timeline
                            .isEmpty() && timeline.isEmpty()
                    ) {
                        target.currentWindowIndex = -1
                        target.currentWindowPositionUs = 0L
                    }

                    if (!timeline.isEmpty()) {

                        // A non-empty timeline must be a ConcatenatedTimeline. checkArgument
                        // requires one child timeline per playlist entry before each child is
                        // stored on the entry at the same index.
                        val asList =
                            listOf(*((timeline) as ConcatenatedTimeline).timelines)
                        Checks.checkArgument(
                            asList.size == target.playlist.size
                        )
                        for (i in asList.indices) {
                            target.playlist[i].mediaItem = asList[i]
                        }

                    }



                    // A discontinuity is reported only when a pending position exists and either
                    // the new period id or its position differs from the current state's period id
                    // and discontinuity position.
                    val updatePositionDiscontinuity =
                        if (target.hasPendingPosition) {
                            !((data.periodInfo.mediaPeriodId
                                    == target.playerState.mediaPeriodId) &&
                                    (data.periodInfo.positionUs ==
                                            target.playerState.discontinuityPositionUs))
                        } else false

                    val updatePosition: Long

                    // Outside ads and empty timelines, the period position is shifted into window
                    // time; for example, positionUs 5000000 with positionInWindowUs 2000000 gives
                    // 7000000. Without a discontinuity, TIME_UNSET is passed.
                    if (updatePositionDiscontinuity) {
                        updatePosition =
                            if (timeline.isEmpty() || data.periodInfo.mediaPeriodId.isAd()
                            ) {
                                data.periodInfo.positionUs
                            } else {
                                // getPeriod fills target.period for the period uid, and its
                                // positionInWindowUs is read right after.
                                timeline.getPeriod(
                                    data.periodInfo.mediaPeriodId.periodUid,
                                    target.period
                                )
                                data.periodInfo.positionUs +
                                        target.period.positionInWindowUs
                            }
                    } else {
                        updatePosition = TIME_UNSET
                    }

                    // The flag is cleared before update so the next batch starts without a stale
                    // pending position.
                    target.hasPendingPosition = false
                    target.update(
                        data.periodInfo,
                        1,
                        target.discontinuityPositionUs,
                        false,
                        updatePositionDiscontinuity,
                        target.pendingPositionUs,
                        updatePosition,
                        -1
                    )
                }
            }

            // Performs the same reconciliation as code 20, but for an ExoPlayerHost. Acks are
            // subtracted and a discontinuity reason is kept; the timeline and playback info are
            // applied only once pendingOperationAcks reaches 0.
            21 -> {
                (target as ExoPlayerHost)
                data as PlayerUpdate
                target.pendingOperationAcks = target.pendingOperationAcks - data.operationAcks
                if (data.positionDiscontinuity) {
                    target.pendingDiscontinuityReason = data.discontinuityReason
                    target.pendingDiscontinuity = true
                }

                if (target.pendingOperationAcks == 0) {
                    val timeline = (data.playbackInfo as PlayerState).timeline
                    if (!target.playerState.timeline.isEmpty() &&
                        timeline.isEmpty()
                    ) {
                        target.maskingWindowIndex = -1
                        target.maskingWindowPositionMs = 0L
                    }

                    if (!timeline.isEmpty()
                    ) {

                        // The timeline must be a TimelineImpl whose child count matches
                        // mediaSourceHolders, and each holder receives the child at its index.
                        val asList =
                            listOf(*((timeline) as TimelineImpl).timelines)
                        MediaChecks.checkArgument(
                            asList.size == target.mediaSourceHolders.size
                        )

                        for (i in asList.indices) {
                            (target.mediaSourceHolders[i]).timeline = asList[i]
                        }

                    }

                    val updateTimeline =
                        if (target.pendingDiscontinuity) {
                            // Here the new position is compared against the current
                            // requestedPositionUs rather than a discontinuity position.
                            !((data.playbackInfo as PlayerState).mediaPeriodId == target.playerState.mediaPeriodId &&
                                    (data.playbackInfo as PlayerState).positionUs == target.playerState.requestedPositionUs)
                        } else {
                            false
                        }
                    val updatePositionDiscontinuity2: Long
                    if (updateTimeline) {
                        // As in code 20, ad periods and empty timelines use positionUs as is.
                        // Other periods add positionInWindowUs after getPeriod fills
                        // target.period.
                        updatePositionDiscontinuity2 =
                            if (timeline.isEmpty() || (data.playbackInfo as PlayerState).mediaPeriodId.isAd()
                            ) {
                                (data.playbackInfo as PlayerState).positionUs
                            } else {
                                timeline.getPeriod(
                                    ((data.playbackInfo as PlayerState).mediaPeriodId
                                        .periodUid),
                                    target.period
                                )
                                (data.playbackInfo as PlayerState).positionUs +
                                        target.period.positionInWindowUs
                            }
                    } else {
                        updatePositionDiscontinuity2 = TIME_UNSET
                    }
                    // pendingDiscontinuity is cleared before updatePlaybackInfo, while
                    // pendingDiscontinuityReason keeps its last value and is passed along.
                    target.pendingDiscontinuity = false
                    target.updatePlaybackInfo(
                        data.playbackInfo as PlayerState,
                        1,
                        updateTimeline,
                        target.pendingDiscontinuityReason,
                        updatePositionDiscontinuity2,
                        -1,
                        false
                    )
                }
            }

            // Code 22 takes the listener as target and the task as payload. Codes 23 and 24
            // reverse that, with the task as target and the listener as payload.
            22 -> {
                (target as OnCompleteListener<Any?>)
                data as FakeTask<*>
                FakeTask.notifyCompleteListener(target, data)
            }

            23 -> {
                (target as FakeTask<*>)
                data as OnSuccessListener<Any?>
                FakeTask.notifySuccessListener(target, data)
            }

            24 -> {
                (target as FakeTask<*>)
                data as OnFailureListener
                FakeTask.notifyFailureListener(target, data)
            }

            25 ->{
                (target as FeatureFlagHolder)
                data as TrackedEvent

                // Every exception from record or from the logging after it is caught and logged by
                // type, so this branch does not throw out of run once the casts succeed.
                try {
                    target.record(data)
                    // The verbose line is logged only when record returns normally.
                    AppLogger.verbose("MixpanelAPI.FeatureFlagManager", "First-time event recorded successfully: ${data.name()}")
                } catch (e: ServiceUnavailableException) {
                    // Event is still tracked locally, but server notification failed
                    AppLogger.warn(
                        "MixpanelAPI.FeatureFlagManager",
                        "Recording API failed for event ${data.name()} - Service unavailable: ${e.message}. " +
                        "Event tracked locally but server may not be notified.", e
                    )
                } catch (e: java.io.IOException) {
                    // Network error
                    // Event is still tracked locally, but server notification failed
                    AppLogger.warn(
                        "MixpanelAPI.FeatureFlagManager",
                        "Recording API failed for event ${data.name()} - Network error: ${e.message}. " +
                        "Event tracked locally but server may not be notified.", e
                    )
                } catch (e: org.json.JSONException) {
                    // JSON serialization error
                    AppLogger.error("MixpanelAPI.FeatureFlagManager",
                        "Recording API failed for event ${data.name()} - Invalid request data: ${e.message}. " +
                        "This may indicate a bug.", e
                    )
                } catch (e: Exception) {
                    // Unexpected error - log and continue (don't crash the thread)
                    AppLogger.error("MixpanelAPI.FeatureFlagManager",
                        "Recording API failed for event ${data.name()} - Unexpected error: ${e.javaClass.name}: ${e.message}",
                        e
                    )
                }
            }
            26 ->{
                (target as FetchPropertiesHandler)
                data as Message

                FetchPropertiesHandler.a(target, data)
            }

            // The target is a string placed in the log message, and the payload is the violation,
            // which is logged at error level and then thrown.
            27 ->{
                (target as String)
                data as Violation


                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $target",
                    data
                )
                // run never returns normally for this code: the violation is thrown out of run to
                // the thread that executes it.
                throw data
            }

            28 -> {
                (target as Dispatcher)
                data as EventData
                target.dispatch(data, NoValue.INSTANCE)
            }

            else -> {
                (target as PlaylistLoader)
                // The fallback branch for every other code looks up the playlist entry stored
                // under the request's uri in the host's tracker and calls d(true) on it.
                data as ManifestRequest

                // The host must be a ManifestHolder. A missing entry for the uri yields null, and
                // casting null to the non-null type throws, so the uri must already be tracked.
                val playlist = target.playerHolder.host as ManifestHolder
                ((playlist.playlistTracker.d[data.uri] as androidx.media3.exoplayer.hls.playlist.a)
                    .d(true))
            }

        }

    }
}
