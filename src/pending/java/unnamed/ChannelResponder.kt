/*
 * Adapts one target object to many unrelated callback interfaces: each override casts target to
 * the type that callback expects and forwards the call, so an instance must only be registered
 * where its target matches that callback. The integer type picks the branch where one interface
 * serves several targets: processEvent, onRefresh, construct and e each switch on it. The
 * two-argument constructor sets type freely, while the other two fix it at 4 or 3. A few overrides
 * do their work inline instead of forwarding: the Airship job run in attachCompleter, the channel
 * id parsing in parseValue, and both branches of e (Assurance session start and the configuration
 * identity response).
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.SharedStateResolution
import com.adobe.marketing.mobile.VisitorID
import com.adobe.marketing.mobile.assurance.internal.`AssuranceConstants$AssuranceEnvironment`
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.assurance.internal.ui.AssuranceActivity
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.adobe.marketing.mobile.util.DataReaderException
import com.mibefen.sdk.engine.listeners.AHListener
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.brightcove.player.event.EventListener
import com.brightcove.player.mediacontroller.BrightcoveSeekBarController
import com.brightcove.player.store.BaseStore
import com.brightcove.player.view.BrightcovePlayerFragment
import com.cyvinex.s2s.collector.Collector
import com.cyvinex.s2s.collector.useridrequest.IDRequestBody
import com.cyvinex.s2s.utils.IHttpClientCallback
import com.cyvinex.s2s.utils.IHttpClientFullCallback
import com.cyvinex.s2s.utils.http.Response
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.valnedor.sg.channel8news.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdController
import com.valnedor.sg.channel8news.ui.author.AuthorFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingFragment
import com.valnedor.sg.channel8news.ui.shorts.compose.BrightcoveSlotController
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.urbanairship.UALog
import com.urbanairship.job.AirshipWorker
import com.urbanairship.job.JobResult
import com.urbanairship.job.RateLimiter
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

import io.requery.BlockingEntityStore
import io.requery.util.function.Function

import java.lang.reflect.Constructor
import java.util.Objects
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject
import org.prebid.mobile.rendering.bidding.loader.BidLoader
import org.prebid.mobile.rendering.utils.broadcast.local.EventForwardingLocalBroadcastReceiver
import org.prebid.mobile.rendering.utils.device.DeviceVolumeObserver
import org.prebid.mobile.rendering.utils.helpers.RefreshTriggered
import org.prebid.mobile.rendering.views.AdViewManager
import org.prebid.mobile.rendering.views.base.BaseAdView
import org.prebid.mobile.rendering.views.webview.mraid.JsExecutor

class ChannelResponder : AHListener, AdViewManager.AdViewManagerInterstitialDelegate,
    androidx.concurrent.futures.b<Any?>, HttpResponseParser<Any?>, IterationFinishedListener<Any?>,
    OnSuccessListener<Any?>, HorizontalAligner, ExtensionEventListener, WindowInsetsListener, AccessibilityCommand,
    ValueSupplier<Any?>, EventForwardingLocalBroadcastReceiver.EventForwardingBroadcastListener,
    DeviceVolumeObserver.DeviceVolumeListener, Function<Any?, Any?>, RefreshTriggered, RefreshListener, EventListener,
    ValueConsumer<Any?>, CallbackHandler, IHttpClientFullCallback<Any?>, IHttpClientCallback,
    SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?> {

    /**
     * Selects the branch in processEvent, onRefresh, construct and e; every other callback ignores
     * it.
     */
    @JvmField
    val type: Int

    /**
     * The object every callback forwards to. Each override casts it to one fixed type, so a target
     * of the wrong type fails with ClassCastException only when that callback fires, not at
     * construction.
     */
    @JvmField
    val target: Any?

    constructor(collector: PlaybackAnalyticsCollector, player: PlaybackPlayer) {
        // player is not kept; only the collector becomes the target.
        type = 4
        target = collector
    }

    /**
     * eventTime and timestamp are not stored; only target and the fixed code 3 survive.
     */
    constructor(eventTime: PlaybackEventTime, target: Any?, timestamp: Long) {
        type = 3
        this.target = target
    }

    /**
     * General form: the caller picks the code that later selects a branch. For example, 16 routes
     * processEvent to the player fragment and 8 routes onRefresh to the author page.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    // AHListener
    override fun onAdBlocked(info: AdIncidentInfo) {
        // Passes the controller as the first argument along with the incident; no state is kept
        // here.
        AdController.onMibeFenIncident(target as AdController, info)
    }

    // DeviceVolumeListener
    override fun onDeviceVolumeChanged(volume: Float?) {
        (target as JsExecutor).executeAudioVolumeChange(volume)
    }

    // EventListener
    override fun processEvent(event: com.brightcove.player.event.Event) {
        // Codes 16 and 17 pick the fragment and seek bar handlers. Any other value, including 3 or
        // 4 from the fixed constructors, falls to the slot controller cast.
        when (type) {
            16 -> BrightcovePlayerFragment.a(target as BrightcovePlayerFragment, event)
            17 -> BrightcoveSeekBarController.a(target as BrightcoveSeekBarController, event)
            else -> BrightcoveSlotController.onCompletedEvent(target as BrightcoveSlotController, event)
        }
    }

    // RefreshTriggered
    override fun handleRefresh() {
        BidLoader.a(target as BidLoader)
    }

    // OnSuccessListener
    override fun onSuccess(result: Any?) {
        // The target must be a ResultHandler; the success result is handed over as the second
        // argument.
        AnalyticsRepository.invokeListener(target as ResultHandler, result)
    }

    // AccessibilityCommand
    override fun perform(v: View, arguments: AccessibilityCommandArgs?): Boolean {
        // The Boolean from the drag handle view is returned as-is.
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, v, arguments)
    }

    // AdViewManagerInterstitialDelegate
    override fun showInterstitial() {
        (target as AdViewManager).show()
    }

    // SuccessContinuation
    override fun then(result: Any?): Task<Any?> {
        // Both casts are unchecked: the continuation input must be a ConfigContainer and the
        // target a FetchResponse, otherwise a ClassCastException is thrown from the continuation.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    // Function
    override fun apply(blockingEntityStore: Any?): Any? {
        // The argument arrives as Any? and must be a BlockingEntityStore for the cast to succeed.
        return BaseStore.a(target as BaseStore, blockingEntityStore as BlockingEntityStore<*>)
    }

    /**
     * Steps, in order: decode the job info from the worker's input data, bail out on bad data,
     * then either defer on a positive delay or record rate-limit timestamps and hand the job to
     * the executor. The completer reaches later steps only through the airshipJobCompleter
     * wrapper.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.a<Any?>): Any? {
        val worker = target as AirshipWorker
        // A JsonException from decoding is logged and turned into null, so it joins the
        // missing-data path below.
        val jobInfo = try {
            WorkDataConverter.toJobInfo(worker.inputData)
        } catch (e: JsonException) {
            UALog.e(e, "Failed to parse jobInfo.")
            null
        }

        if (jobInfo == null) {
            // With no job info, the failure result is passed to completer.b and returned at once;
            // the dispatcher is never looked up.
            return completer.b(WorkResult.Failure())
        }

        val id = worker.id
        val runAttemptCount = worker.runAttemptCount
        UALog.v("Running job: %s, work Id: %s run attempt: %s", jobInfo, id, runAttemptCount)

        val dispatcher = com.urbanairship.job.a.f(worker.applicationContext)
        // Widened to Long for the log call and for JobRunCallback.
        val attempt = runAttemptCount.toLong()
        // Both the deferral path and JobRunCallback report their JobResult through this wrapper
        // rather than calling completer directly.
        val airshipJobCompleter = StorageAdapter(completer, 0)

        UALog.v("Running job: %s, run attempt: %s", jobInfo, attempt)

        // A positive value takes the early path below; zero or a negative value lets the job run
        // now.
        val delay = dispatcher.d(jobInfo)
        if (delay > 0L) {
            // Not allowed to run yet: report failure and reschedule after the delay
            airshipJobCompleter.accept(JobResult.FAILURE)
            dispatcher.b(jobInfo, delay)
            return jobInfo
        }

        // For each rate limit id, the current time is appended under the limiter's lock and
        // RateLimiter.a is called with the list, the rule and now. Ids that have no timestamp list
        // or no rule are skipped.
        for (rateLimitId in jobInfo.rateLimitIds) {
            val rateLimiter = dispatcher.c
            // Holding d keeps the lookups in b and c and the append together against other code
            // that takes the same lock.
            synchronized(rateLimiter.d) {
                val timestamps = rateLimiter.b[rateLimitId] as MutableList<Long>?
                val limit = rateLimiter.c[rateLimitId] as RateLimitRule?
                val now = System.currentTimeMillis()
                if (timestamps != null && limit != null) {
                    timestamps.add(now)
                    RateLimiter.a(timestamps, limit, now)
                }
            }
        }

        // Execution is handed to jobExecutor.executor. The outcome reaches the completer through
        // JobRunCallback, not through this method's return value.
        val jobExecutor = dispatcher.b
        val callback = JobRunCallback(dispatcher, jobInfo, attempt, airshipJobCompleter)
        jobExecutor.executor.execute(JobTask(jobExecutor, 0, jobInfo, callback))

        // The same jobInfo is returned whether the job was deferred or queued.
        return jobInfo
    }

    // IHttpClientFullCallback
    override fun onCompletion(response: Any?) {
        // The target is one Response and the argument another; both go to Collector.b in that
        // order.
        Collector.b(target as Response, response as Response)
    }

    // EventForwardingBroadcastListener
    override fun onEvent(action: String) {
        (target as BaseAdView).handleBroadcastAction(action)
    }

    // ValueConsumer
    override fun invoke(value: Any?) {
        // Never returns normally: whatever ThrowableFactory.create builds from the value is thrown
        // to the caller.
        throw ThrowableFactory.create(value)
    }

    // RefreshListener
    override fun onRefresh() {
        // Code 8 refreshes the author page; every other code is treated as a category listing.
        when (type) {
            8 -> AuthorFragment.refreshAuthor(target as AuthorFragment)
            else -> CategoryListingFragment.refreshListing(target as CategoryListingFragment)
        }
    }

    // HttpResponseParser
    override fun parseValue(status: Int, headers: LinkedHashMap<*, *>?, value: String?): Any? {
        // The target is an ApphudCounter whose delegate holds the Uri.Builder that the id is
        // appended to.
        val builder = target as ApphudCounter
        // A non-success status returns null without reading the body.
        if (StatusCodes.isSuccess(status)) {
            // The whole body is parsed on each call, and only channel_id is read from it.
            val channelId = JsonValue.r(value).u().get("channel_id")
            if (channelId == null) {
                throw JsonException("Missing required field: 'channel_id'")
            }

            // The subject is String::class, so the id is taken through channelId.q().
            val channelIdStr: String = when (String::class) {
                String::class -> channelId.q()
                CharSequence::class -> channelId.q()
                Boolean::class -> channelId.d(false) as String
                Long::class -> channelId.k(0L) as String
                PurchaseHistoryResponseListener::class -> PurchaseHistoryResponseListener(channelId.k(0L)) as String
                Double::class -> channelId.e(0.0) as String
                Float::class -> channelId.f(0.0f) as String
                Int::class -> channelId.g(0) as String
                launchKoin::class -> launchKoin(channelId.g(0)) as String
                JsonList::class -> channelId.o() as String
                JsonMap::class -> channelId.p() as String
                JsonValue::class -> channelId as String
                else -> throw JsonException("Invalid type '${String::class.java.simpleName}' for field 'channel_id'")
            }

            (builder.delegate as Uri.Builder?)?.appendPath(channelIdStr)
            // If the delegate is null, nothing is appended and the URL is built without the id,
            // but the response still carries channelIdStr. For example, a builder at path
            // /channels with id abc yields a URL ending in /channels/abc.
            val url = builder.build().toString()
            return ChannelResponse(channelIdStr, url)
        }
        return null
    }

    // ObjectConstructor
    override fun construct(): Any? {
        return when (type) {
            // Code 28 instantiates through the stored Constructor; any other code treats the
            // target as a Class.
            28 -> ConstructorConstructor.e(target as Constructor<*>)
            else -> ConstructorConstructor.a(target as Class<*>)
        }
    }

    // IterationFinishedListener
    override fun onIterationFinished(listener: Any?, eventFlags: EventFlags) {
        val flags = eventFlags.flags
        val collector = target as PlaybackAnalyticsCollector
        if (listener != null) {
            throw ClassCastException()
        }
        val eventTimes = collector.eventTimes
        val map = SparseArray<PlaybackEventTime>(flags.size())
        for (i in 0 until flags.size()) {
            val key = eventFlags.flagAt(i)
            val eventTime = eventTimes.get(key) as PlaybackEventTime
            map.append(key, eventTime)
        }
        throw NullPointerException()
    }

    // HorizontalAligner
    override fun align(size: Int, layoutDirection: LayoutDirection): Int {
        // Delegates with 0 as the first argument, followed by the given size and layout direction.
        return (target as AlignmentBias).align(0, size, layoutDirection)
    }

    // ExtensionEventListener
    override fun e(event: Event) {
        // Code 7 handles a start-session request for Assurance; any other code builds the identity
        // response for the configuration extension.
        when (type) {
            7 -> {
                val stateManager = (target as AssuranceExtension).c
                val data = event.e
                // The quickConnect flag takes precedence: when it is true, the startSessionURL in
                // the same event is never read.
                if (EventDataReader.optBoolean("quickConnect", data)) {
                    AssuranceExtension.d = false
                    val context = AppContextProvider.instance.getContext()
                    if (context != null) {
                        // Quick connect is only available when the host app is debuggable
                        if ((context.applicationContext.applicationInfo.flags and 2) != 0) {
                            if (stateManager.session != null) {
                                AdobeLogger.logDebug("Assurance", "AssuranceExtension", "Unable to start Assurance session. Session already exists")
                                return
                            }
                            // Unlike the deeplink path below, this update is built from the PROD
                            // environment alone, with no session id taken from the event.
                            AssuranceComponents.pendingSession.update(
                                com.adobe.marketing.mobile.assurance.internal.c(
                                    com.adobe.marketing.mobile.assurance.internal.b.a.a(`AssuranceConstants$AssuranceEnvironment`.PROD)
                                )
                            )
                            // The same three flags are added on the deeplink path below; keep both
                            // launches in step.
                            val intent = Intent(context, AssuranceActivity::class.java)
                            intent.addFlags(65536)
                            intent.addFlags(131072)
                            intent.addFlags(268435456)
                            context.startActivity(intent)
                            return
                        }
                    }
                    // Reached both when no context is available and when the app is not
                    // debuggable, so this one message covers both cases.
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "startSession() API is available only on debug builds.")
                    return
                }
                // Defaults to an empty string, so a missing key and an empty value fail the same
                // check.
                val startSessionURL = EventDataReader.optString("startSessionURL", "", data)
                if (StringChecks.isNullOrEmpty(startSessionURL)) {
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "Unable to process start session event. Could find start session URL or quick connect flag in the event")
                    return
                }
                AssuranceExtension.d = false
                if (stateManager == null) {
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "Unable to start Assurance session. Make sure Assurance Extension is registered before startSession() is called.")
                    return
                }
                if (stateManager.session != null) {
                    AdobeLogger.logDebug("Assurance", "AssuranceExtension", "Unable to start Assurance session. Session already exists")
                    return
                }
                if (StringChecks.isNullOrEmpty(startSessionURL)) {
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "Unable to start Assurance session. Obtained null or empty deeplink url")
                    return
                }
                val uri = Uri.parse(startSessionURL)
                var extractAssuranceSessionId: String? = null
                if (uri != null) {
                    val sessionIdParameter = uri.getQueryParameter("adb_validation_sessionid")
                    if (!StringChecks.isNullOrEmpty(sessionIdParameter)) {
                        try {
                            // Round-tripping through UUID rejects ids that parse but are not in
                            // canonical form. For example, an uppercase id differs from UUID's
                            // lowercase toString and is rejected, and so is 1-1-1-1-1, which UUID
                            // pads with zeros.
                            if (UUID.fromString(sessionIdParameter).toString() == sessionIdParameter) {
                                extractAssuranceSessionId = sessionIdParameter
                            }
                        } catch (e: IllegalArgumentException) {
                            // Not a UUID; the session id stays unset
                        }
                    }
                }
                if (StringChecks.isNullOrEmpty(extractAssuranceSessionId)) {
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "Unable to start Assurance session. The assurance sessionId obtained deeplink is invalid. Deeplink : $startSessionURL")
                    return
                }
                // A missing or empty env falls back to PROD; otherwise the string is passed to the
                // enum's a().
                val env = uri.getQueryParameter("env")
                val assuranceEnvironment = if (StringChecks.isNullOrEmpty(env)) {
                    `AssuranceConstants$AssuranceEnvironment`.PROD
                } else {
                    `AssuranceConstants$AssuranceEnvironment`.a(env)
                }
                // This path uses MobileCore's context, not the AppContextProvider used for quick
                // connect.
                val context = MobileCore.c()
                if (context == null) {
                    AdobeLogger.logWarning("Assurance", "AssuranceExtension", "Unable to start Assurance session. Host application is null")
                    return
                }
                // The pending session now carries the validated id and the chosen environment
                // before the activity is started.
                AssuranceComponents.pendingSession.update(
                    com.adobe.marketing.mobile.assurance.internal.c(
                        com.adobe.marketing.mobile.assurance.internal.a(extractAssuranceSessionId, assuranceEnvironment)
                    )
                )
                val intent = Intent(context, AssuranceActivity::class.java)
                intent.addFlags(65536)
                intent.addFlags(131072)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            else -> {
                // Collects identifiers from the analytics, audience, identity and target shared
                // states in that order, then adds the org id from configuration. Everything is
                // dispatched as one JSON string under config.allIdentifiers.
                val extension = target as ConfigurationExtension
                val eventData = LinkedHashMap<String, Any?>()
                val api = extension.a_3
                val identifiers = ArrayList<IdentityEntry>()

                // States that SharedStates.isSet rejects add no entries for that module.
                val analyticsState = api.e("com.adobe.module.analytics", event, false, SharedStateResolution.ANY)
                val analyticsIds = ArrayList<IdentityEntry>()
                if (SharedStates.isSet(analyticsState)) {
                    val aid = EventDataReader.optString("aid", null, analyticsState?.b)
                    // An empty string is treated like an absent value, here and in the other
                    // length checks below.
                    if (aid != null && aid.length > 0) {
                        analyticsIds.add(IdentityEntry("AVID", aid, "integrationCode"))
                    }
                    val vid = EventDataReader.optString("vid", null, analyticsState?.b)
                    if (vid != null && vid.length > 0) {
                        analyticsIds.add(IdentityEntry("vid", vid, "analytics"))
                    }
                }
                identifiers.addAll(analyticsIds)

                val audienceState = api.e("com.adobe.module.audience", event, false, SharedStateResolution.ANY)
                val audienceIds = ArrayList<IdentityEntry>()
                if (SharedStates.isSet(audienceState)) {
                    val dpuuid = EventDataReader.optString("dpuuid", null, audienceState?.b)
                    if (dpuuid != null && dpuuid.length > 0) {
                        // dpid defaults to empty, so a dpuuid without a dpid still yields an entry
                        // with an empty namespace.
                        val dpid = EventDataReader.optString("dpid", "", audienceState?.b)
                        audienceIds.add(IdentityEntry(Objects.requireNonNull(dpid), dpuuid, "namespaceId"))
                    }
                    val uuid = EventDataReader.optString("uuid", null, audienceState?.b)
                    if (uuid != null && uuid.length > 0) {
                        audienceIds.add(IdentityEntry("0", uuid, "namespaceId"))
                    }
                }
                identifiers.addAll(audienceIds)

                val identityIds = ArrayList<IdentityEntry>()
                // Unlike the other modules, identity values are read without an isSet check. mid
                // only needs to be non-null, so an empty mid is still added.
                val identityState = api.e("com.adobe.module.identity", event, false, SharedStateResolution.ANY)
                val mid = EventDataReader.optString("mid", null, identityState?.b)
                if (mid != null) {
                    identityIds.add(IdentityEntry("4", mid, "namespaceId"))
                }
                val identityData = identityState?.b
                // Starts as an empty list, so a missing or unreadable visitoridslist, or a null
                // from getTypedList, leaves no visitor ids.
                var visitorIdMaps: List<Map<*, *>?>? = emptyList()
                var typedList: List<Map<*, *>?>? = null
                try {
                    typedList = EventDataReader.getTypedList(Map::class.java, identityData, "visitoridslist")
                } catch (e: DataReaderException) {
                    // Unreadable list is treated as empty
                }
                if (typedList != null) {
                    visitorIdMaps = typedList
                }
                if (visitorIdMaps != null) {
                    val visitorIds = ArrayList<VisitorID>()
                    for (idMap in visitorIdMaps) {
                        if (idMap != null) {
                            // Each map is read by four fixed keys. A missing STATE becomes the
                            // string null, whose toInt throws NumberFormatException and aborts the
                            // whole response.
                            val idValue = idMap["ID"].toString()
                            val idOrigin = idMap["ID_ORIGIN"].toString()
                            val idType = idMap["ID_TYPE"].toString()
                            val state = idMap["STATE"].toString().toInt()
                            visitorIds.add(VisitorID(idOrigin, idType, idValue, VisitorID.AuthenticationState.a(state)))
                        }
                    }
                    for (visitorId in visitorIds) {
                        val idValue = visitorId.b
                        // Visitor ids with an empty value are dropped. The entry's namespace is
                        // visitorId.d and its value visitorId.b.
                        if (idValue != null && idValue.length != 0) {
                            identityIds.add(
                                IdentityEntry(Objects.requireNonNull(visitorId.d), Objects.requireNonNull(visitorId.b), "integrationCode")
                            )
                        }
                    }
                }
                val pushIdentifier = EventDataReader.optString("pushidentifier", null, identityState?.b)
                if (pushIdentifier != null && pushIdentifier.length > 0) {
                    identityIds.add(IdentityEntry("20919", pushIdentifier, "integrationCode"))
                }
                identifiers.addAll(identityIds)

                val targetIds = ArrayList<IdentityEntry>()
                val targetState = api.e("com.adobe.module.target", event, false, SharedStateResolution.ANY)
                if (SharedStates.isSet(targetState)) {
                    val tntId = EventDataReader.optString("tntid", null, targetState?.b)
                    if (tntId != null && tntId.length > 0) {
                        targetIds.add(IdentityEntry("tntid", tntId, "target"))
                    }
                    val thirdPartyId = EventDataReader.optString("thirdpartyid", null, targetState?.b)
                    if (thirdPartyId != null && thirdPartyId.length > 0) {
                        targetIds.add(IdentityEntry("3rdpartyid", thirdPartyId, "target"))
                    }
                }
                identifiers.addAll(targetIds)

                // Each entry becomes a namespace, value and type map, keeping the module order
                // above.
                val userIds = identifiers.map { entry ->
                    mapOf("namespace" to entry.namespace, "value" to entry.value, "type" to entry.type)
                }

                val companyContexts = ArrayList<Map<String, String?>>()
                var orgId: String? = null
                val configurationState = api.e("com.adobe.module.configuration", event, false, SharedStateResolution.ANY)
                if (SharedStates.isSet(configurationState)) {
                    val org = EventDataReader.optString("experienceCloud.org", null, configurationState?.b)
                    if (org != null && org.length > 0) {
                        orgId = org
                    }
                }
                if (orgId != null) {
                    companyContexts.add(mapOf("namespace" to "imsOrgID", "value" to orgId))
                }

                // Empty sections are left out, so with no ids and no org the JSON string is {}.
                val identifiersMap = LinkedHashMap<String, Any>()
                if (!companyContexts.isEmpty()) {
                    identifiersMap["companyContexts"] = companyContexts
                }
                if (!userIds.isEmpty()) {
                    identifiersMap["users"] = listOf(mapOf("userIDs" to userIds))
                }
                // A JSONException yields an empty object string rather than stopping the event.
                val allIdentifiers = try {
                    JSONObjectInstrumentation.toString(JSONObject(identifiersMap))
                } catch (e: JSONException) {
                    JSONObjectInstrumentation.toString(JSONObject())
                }
                eventData["config.allIdentifiers"] = allIdentifiers

                val builder = Event.Builder(
                    "Configuration Response Identity",
                    "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.responseIdentity"
                )
                builder.d(eventData)
                builder.c(event)
                // The response is built and passed to api.c even when nothing was found, in which
                // case config.allIdentifiers is {}.
                api.c(builder.a())
            }
        }
    }

    // ValueSupplier
    override fun get(): Any? {
        // Returns field a of the runtime's remote config g, or null when g is unset.
        val remoteConfig = (target as AirshipConfigHolder).runtime.A().g
        if (remoteConfig != null) {
            return remoteConfig.a
        }
        return null
    }

    // WindowInsetsListener
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Each child receives a new WindowInsetsData built from insets, and the original insets
        // object is returned to the caller.
        val container: ViewGroup = target as com.urbanairship.iam.view.b
        val childCount = container.childCount
        for (i in 0 until childCount) {
            ViewInsets.dispatchApplyWindowInsets(container.getChildAt(i), WindowInsetsData(insets))
        }
        return insets
    }

    // IHttpClientCallback
    override fun onCompletion(result: Boolean) {
        // The Boolean outcome is passed to Collector.d together with the target request body.
        Collector.d(target as IDRequestBody, result)
    }
}
