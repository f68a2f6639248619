/*
 * Runs the action selected by an integer tag, using up to four arguments that are stored as plain
 * Objects and cast in run to the types that tag expects. Tags 0, 4, 14, 15, 16, 18, 19 and any
 * unlisted value forward the arguments to a static helper. The other tags carry their logic
 * inline: loading or renewing stored credentials, releasing an AudioTrack against a shared
 * reference count, settling an extension registration, connecting a media controller, publishing a
 * queue once artwork loads finish, and rescheduling work. A caller must put values of the right
 * types in the right slots for its tag, or a cast in run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.session.LegacyConversions;
import androidx.media3.session.legacy.MediaSessionCompat$QueueItem;
import androidx.work.impl.WorkDatabase;

import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.internal.eventhub.EventHubError;
import com.auth0.android.NetworkErrorException;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.result.Credentials;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.gson.Gson;
import com.valnedor.sg.channel8news.manager.AuthCredentialManager$currentAuthenticationState$2;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.job.JobResult;
import com.urbanairship.webkit.AirshipWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;

import org.prebid.mobile.rendering.models.internal.MraidEvent;
import org.prebid.mobile.rendering.mraid.methods.CompletedCallBack;
import org.prebid.mobile.rendering.mraid.methods.MraidController;
import org.prebid.mobile.rendering.mraid.methods.MraidExpand;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch of run; it is set at construction and cannot change afterwards.
     */
    public final int tag;
    /**
     * What each slot holds depends on the tag. For example, tag 7 expects a String, a Bundle and a
     * SessionFuture in the three argument slots, while tag 3 expects a PlayerHolder, a Handler and
     * a PendingEvent.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Always builds a tag-7 task; the ControllerInfo argument is discarded, so case 7 never sees
     * it.
     */
    public TaskDispatcher(SessionHost receiver, ControllerInfo ignored, String firstArg, Bundle secondArg, SessionFuture thirdArg) {
        tag = 7;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * General form; the tag comes last and must match the slot types its case casts to.
     */
    public TaskDispatcher(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int tag) {
        this.tag = tag;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Each case returns right after its work, so no case falls through into the next.
        switch (tag) {
            case 0: {
                AirshipWebView.d((AirshipWebView) receiver, (String) firstArg, (String) secondArg, (String) thirdArg);
                return;
            }
            case 1: {
                EmojiMetadataRepo emojiMetadataRepo = (EmojiMetadataRepo) receiver;
                AtomicBoolean atomicBoolean = (AtomicBoolean) firstArg;
                TaskQueueState taskQueueState = (TaskQueueState) secondArg;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) thirdArg;
                // The flag check and the processing both happen under emojiMetadataRepo.lock, so
                // other code holding the same lock cannot act between them. When the first flag is
                // already set, nothing is processed and the second flag records that.
                synchronized (emojiMetadataRepo.lock) {
                    if (!atomicBoolean.get()) {
                        emojiMetadataRepo.process(taskQueueState);
                    } else {
                        atomicBoolean2.set(true);
                    }
                }
                return;
            }
            case 2: {
                com.auth0.android.authentication.storage.b credentialsManager = (com.auth0.android.authentication.storage.b) this.receiver;
                AuthCallback callback = (AuthCredentialManager$currentAuthenticationState$2) this.firstArg;
                Map parameters = (Map) this.secondArg;
                Map headers = (Map) this.thirdArg;
                // Throws NullPointerException for a null receiver before the try block starts, so
                // in that case the callback is never told.
                credentialsManager.getClass();
                CredentialStorage storage = credentialsManager.b;
                try {
                    String accessToken = storage.getString("com.auth0.access_token");
                    String refreshToken = storage.getString("com.auth0.refresh_token");
                    String idToken = storage.getString("com.auth0.id_token");
                    String tokenType = storage.getString("com.auth0.token_type");
                    SharedPreferences preferences = storage.preferences;
                    Long expiresAt;
                    // getLong needs a default value, so contains is what tells a missing expiry
                    // apart from a stored 0. A missing expiry becomes null and fails at the next
                    // check.
                    if (!preferences.contains("com.auth0.expires_at")) {
                        expiresAt = null;
                    } else {
                        expiresAt = preferences.getLong("com.auth0.expires_at", 0L);
                    }
                    String scope = storage.getString("com.auth0.scope");
                    // Fails with CredentialsManagerException.d when both the access token and the
                    // id token are empty or null, or when the expiry is missing. For example, an
                    // empty access token with a non-empty id token and a stored expiry passes on.
                    if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(idToken) || expiresAt == null) {
                        callback.onFailure(CredentialsManagerException.d);
                    } else if (!credentialsManager.d(expiresAt, 0L)) {
                        // Stored credentials are still valid.
                        String storedIdToken = idToken == null ? "" : idToken;
                        // Null tokens become empty strings for the Credentials constructor, while
                        // refreshToken and scope are passed through as stored, possibly null.
                        String storedAccessToken = accessToken == null ? "" : accessToken;
                        String storedTokenType = tokenType == null ? "" : tokenType;
                        long expiresAtMillis = expiresAt;
                        Date date = new Date(expiresAtMillis);
                        callback.onSuccess(new Credentials(storedIdToken, storedAccessToken, storedTokenType, refreshToken, date, scope));
                    } else if (refreshToken == null) {
                        // This branch is reached when d returned true for the stored expiry;
                        // without a stored refresh token the request below cannot be built, so
                        // CredentialsManagerException.e is reported instead.
                        callback.onFailure(CredentialsManagerException.e);
                    } else {
                        // A non-null result from c for the stored token type is reported as the
                        // failure, and no request is sent.
                        CredentialsManagerException tokenTypeError = credentialsManager.c(tokenType);
                        if (tokenTypeError != null) {
                            callback.onFailure(tokenTypeError);
                        } else {
                            // Renews the credentials with the stored refresh token.
                            AuthApiClient apiClient = credentialsManager.a_3;
                            RequestParamsBuilder builder = RequestParamsFactory.newBuilder(RequestParamsBuilder.COMPANION);
                            AccountConfig account = apiClient.account;
                            account.getClass();
                            // The request starts with the client id, the stored refresh token and
                            // grant_type set to refresh_token.
                            builder.set("client_id", account.clientId);
                            builder.set("refresh_token", refreshToken);
                            builder.set("grant_type", "refresh_token");
                            Map requestParameters = kotlin.collections.b.m(builder.parameters);
                            // The endpoint is the account domain with the path segments oauth and
                            // token appended.
                            HttpUrl url = HttpUrl.get(account.domainUrl.toString()).newBuilder()
                                    .addPathSegment("oauth").addPathSegment("token").build();
                            Gson gson = apiClient.gson;
                            JsonResponseAdapter adapter = new JsonResponseAdapter(gson);
                            HttpRequestFactory factory = apiClient.requestFactory;
                            String urlString = url.toString();
                            factory.getClass();
                            urlString.getClass();
                            PendingRequest request = factory.createRequest(RequestMethod.POST.INSTANCE, urlString, adapter, factory.errorAdapter, null);
                            // The fixed parameters are added before the caller's parameters map.
                            request.addParameters(requestParameters);
                            request.addParameters(parameters);
                            // Each header key and value is cast to String; a non-String entry
                            // throws ClassCastException, which the outer catch reports as
                            // UNKNOWN_ERROR.
                            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                request.addHeader((String) entry.getKey(), (String) entry.getValue());
                            }
                            try {
                                Credentials credentials = (Credentials) request.execute();
                                long renewedExpiresAt = credentials.b().getTime();
                                // The same d check used on the stored expiry is applied to the
                                // renewed one. If it still returns true, the renewed credentials
                                // are reported as a failure and are not passed on.
                                if (credentialsManager.d(renewedExpiresAt, 0L)) {
                                    credentialsManager.c.getClass();
                                    // Divides the millisecond gap from now by -1000; an expiry
                                    // 30000 ms before now gives 30 in the message.
                                    long tokenLifetime = (renewedExpiresAt - System.currentTimeMillis()) / -1000L;
                                    Object[] args = new Object[2];
                                    CredentialsManagerException.Code code = CredentialsManagerException.Code.LARGE_MIN_TTL;
                                    Locale locale = Locale.getDefault();
                                    args[0] = tokenLifetime;
                                    // The second format value is 0, matching the 0L passed to d.
                                    args[1] = 0;
                                    String message = String.format(locale,
                                            "The lifetime of the renewed Access Token (%d) is less than the minTTL requested (%d). Increase the 'Token Expiration' setting of your Auth0 API in the dashboard, or request a lower minTTL.",
                                            Arrays.copyOf(args, 2));
                                    callback.onFailure(new CredentialsManagerException(code, message, null, 12));
                                } else {
                                    // Keeps the stored refresh token when the response's d() is
                                    // empty, so a reply without one does not replace it with
                                    // nothing.
                                    String renewedRefreshToken = TextUtils.isEmpty(credentials.d()) ? refreshToken : credentials.d();
                                    Credentials renewed = new Credentials(credentials.c(), credentials.a(), credentials.f(),
                                            renewedRefreshToken, credentials.b(), credentials.e());
                                    credentialsManager.e(renewed);
                                    callback.onSuccess(renewed);
                                }
                            } catch (AuthenticationException error) {
                                // When c() is true, the failure carries MFA_REQUIRED and the
                                // error's message, or a fixed default text when the message is
                                // null. The code is assigned to the field after construction.
                                if (error.c()) {
                                    CredentialsManagerException.Code code = CredentialsManagerException.Code.MFA_REQUIRED;
                                    String message = error.getMessage();
                                    String mfaMessage = message == null
                                            ? "Multi-factor authentication is required to complete the credential renewal."
                                            : message;
                                    error.a();
                                    CredentialsManagerException mfaError = new CredentialsManagerException(mfaMessage, error);
                                    mfaError.a = code;
                                    callback.onFailure(mfaError);
                                } else {
                                    // If d() or b() is true the code is RENEW_FAILED. Otherwise a
                                    // NetworkErrorException cause maps to NO_NETWORK, and anything
                                    // else to API_ERROR.
                                    CredentialsManagerException.Code code = !error.d() && !error.b()
                                            ? error.getCause() instanceof NetworkErrorException
                                            ? CredentialsManagerException.Code.NO_NETWORK
                                            : CredentialsManagerException.Code.API_ERROR
                                            : CredentialsManagerException.Code.RENEW_FAILED;
                                    callback.onFailure(new CredentialsManagerException(code, error));
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any other throwable from the block, such as from a storage read or from the
                    // Credentials cast of the response, is logged and reported as UNKNOWN_ERROR.
                    LogInstrumentation.e("BaseCredentialsManager", "Unexpected error in executor block", th);
                    CredentialsManagerException.Code code = CredentialsManagerException.Code.UNKNOWN_ERROR;
                    callback.onFailure(new CredentialsManagerException(code, th));
                }
                return;
            }
            case 3: {
                AudioTrack audioTrack = (AudioTrack) this.receiver;
                PlayerHolder playerHolder = (PlayerHolder) this.firstArg;
                Handler handler = (Handler) this.secondArg;
                PendingEvent pendingEvent = (PendingEvent) this.thirdArg;
                // The finally block runs even when flush or release throws, so the post and the
                // count update still happen after a failed release.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The handler is only read when playerHolder is non-null, by short-circuiting.
                    // The post is skipped once the handler's looper thread is no longer alive.
                    if (playerHolder != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new ActionRunnable(6, playerHolder, pendingEvent));
                    }
                    synchronized (SharedPool.LOCK) {
                        // The count is decremented under SharedPool.LOCK; when it falls from 1 to
                        // 0, the shared executor is shut down and the field cleared.
                        if (--SharedPool.refCount == 0) {
                            SharedPool.executor.shutdown();
                            SharedPool.executor = null;
                        }
                    }
                }
                return;
            }
            case 4: {
                DefaultScheduler.b((DefaultScheduler) this.receiver, (TransportContext) this.firstArg, (TransportScheduleCallback) this.secondArg, (EventInternal) this.thirdArg);
                return;
            }
            case 5: {
                Function1 function1 = (Function1) this.receiver;
                EventHub eventHub = (EventHub) this.firstArg;
                Class cls = (Class) this.secondArg;
                EventHubError eventHubError = (EventHubError) this.thirdArg;
                // These calls throw NullPointerException for a null class or a null error, before
                // any callback is queued.
                cls.getClass();
                eventHubError.getClass();
                // The optional function1 is wrapped together with the error and handed to
                // eventHub.d before the result is acted on.
                if (function1 != null) {
                    eventHub.d(new ActionRunnable(18, function1, eventHubError));
                }
                EventHubError eventHubError2 = EventHubError.None;
                // Any result other than None undoes the registration by removing the entry stored
                // under the class name from eventHub.c.
                if (eventHubError != eventHubError2) {
                    Logger.warn("MobileCore", "EventHub", "Extension " + cls + " registration failed with error " + eventHubError);
                    String name = cls.getName();
                    com.adobe.marketing.mobile.internal.eventhub.e eVar = (com.adobe.marketing.mobile.internal.eventhub.e) eventHub.c.remove(name);
                    if (eVar != null) {
                        eVar.i.d();
                        eventHub.l();
                        Logger.debug("MobileCore", "EventHub", "Extension " + cls + " unregistered successfully");
                    } else {
                        Logger.warn("MobileCore", "EventHub", "Extension " + cls + " unregistration failed as extension was not registered");
                        // With no entry to remove, the value reported below changes from None to
                        // ExtensionNotRegistered; when an entry was removed, None is reported.
                        eventHubError2 = EventHubError.ExtensionNotRegistered;
                    }
                    eventHub.d(new ExtensionUnregister(eventHubError2, 4));
                } else {
                    Logger.debug("MobileCore", "EventHub", "Extension " + cls + " registered successfully");
                    eventHub.l();
                }
                return;
            }
            case 6: {
                // The job runs on this thread; its result is logged and then passed to the
                // consumer held in thirdArg.
                JobResult result = ((AirshipJobRunner) this.receiver).performJob((UAirship) this.firstArg, (ScheduledJob) this.secondArg);
                UALog.v("Finished: %s with result: %s", (ScheduledJob) this.secondArg, result);
                ((JobResultConsumer) this.thirdArg).accept(result);
                return;
            }
            case 7: {
                final SessionHost sessionHost = (SessionHost) this.receiver;
                final String str = (String) this.firstArg;
                final Bundle bundle = (Bundle) this.secondArg;
                final SessionFuture sessionFuture = (SessionFuture) this.thirdArg;
                // Does no connection work here; it queues a ConnectTask on sessionHost.executor,
                // passing the future ahead of the string and the bundle.
                sessionHost.executor.execute(new ConnectTask(sessionHost, sessionFuture, str, bundle));
                return;
            }
            case 8: {
                SessionHost sessionHost2 = (SessionHost) this.receiver;
                PendingSessionFuture pendingFuture = (PendingSessionFuture) this.firstArg;
                ListenerHolder listenerHolder = (ListenerHolder) this.secondArg;
                ControllerInfo controllerInfo = (ControllerInfo) this.thirdArg;
                sessionHost2.getClass();
                try {
                    // A zero timeout means no waiting: a future that is not yet done throws
                    // TimeoutException and is handled like a cancelled, failed or interrupted one.
                    SessionFuture sessionFuture2 = (SessionFuture) pendingFuture.get(0L, TimeUnit.MILLISECONDS);
                    // The notification update happens before the listener is attached.
                    if (sessionHost2.shouldUpdateNotification(controllerInfo)) {
                        listenerHolder.service.onUpdateNotificationInternal(listenerHolder.session, false);
                    }
                    sessionFuture2.addListener(listenerHolder);
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
                    // Any of those failures removes the session registered for this controller.
                    sessionHost2.service.removeSession(controllerInfo);
                    return;
                }
            }
            case 9: {
                QueueHolder queueHolder = (QueueHolder) this.receiver;
                AtomicInteger atomicInteger = (AtomicInteger) this.firstArg;
                ArrayList arrayList = (ArrayList) this.secondArg;
                ArrayList arrayList2 = (ArrayList) this.thirdArg;
                // Publishes the queue once every artwork load has finished.
                if (atomicInteger.incrementAndGet() == arrayList.size()) {
                    // Only the call whose increment reaches arrayList.size() gets here; with three
                    // items, that is the third completion.
                    ArrayList arrayList3 = new ArrayList();
                    for (int i = 0; i < arrayList2.size(); i++) {
                        ListenableFuture listenableFuture = (ListenableFuture) arrayList2.get(i);
                        Bitmap bitmap = null;
                        if (listenableFuture != null) {
                            try {
                                // getDone does not wait. A cancelled or failed load is logged and
                                // leaves the bitmap null, as a null future does.
                                bitmap = (Bitmap) Futures.getDone(listenableFuture);
                            } catch (CancellationException | ExecutionException e) {
                                ErrorLogger2.logError("MediaSessionLegacyStub", "Failed to get bitmap", e);
                            }
                        }
                        // Entry i of arrayList is paired with future i of arrayList2, so arrayList
                        // must hold at least as many entries. The queue id is always i, because i
                        // is never -1 in this loop.
                        arrayList3.add(new MediaSessionCompat$QueueItem(null, LegacyConversions.g((QueueMediaItem) arrayList.get(i), bitmap), i == -1 ? -1L : i));
                    }
                    LegacyStub.setQueue(((LegacyStub) queueHolder.stub).sessionCompat, arrayList3);
                    return;
                }
                return;
            }
            case 10: {
                ItemManager itemManager = (ItemManager) this.receiver;
                AtomicReference atomicReference = (AtomicReference) this.firstArg;
                MediaItemHolder mediaItemHolder = (MediaItemHolder) this.secondArg;
                ResultCallback resultCallback = (ResultCallback) this.thirdArg;
                // The result is stored before signal, so whatever wakes on the signal can read it
                // from the reference.
                atomicReference.set(itemManager.delegate.resolve(mediaItemHolder));
                resultCallback.signal();
                return;
            }
            case 11: {
                SessionStub sessionStub = (SessionStub) this.receiver;
                final MediaItemHolder mediaItemHolder2 = (MediaItemHolder) this.firstArg;
                final ControllerRecord record = (ControllerRecord) this.secondArg;
                ConnectCallback connectCallback = (ConnectCallback) this.thirdArg;
                EmojiMetadataRepo this_MediaSessionStub = sessionStub.controllerRepo;
                boolean connected = false;
                try {
                    // The controller leaves the pending set first, whatever happens afterwards.
                    sessionStub.pendingControllers.remove(mediaItemHolder2);
                    // Returning here, or at any later early return, leaves connected false, so the
                    // finally block sends onDisconnected.
                    if (record.isReleased()) {
                        return;
                    }
                    ControllerInfo2 d2 = (ControllerInfo2) mediaItemHolder2.controllerCallback;
                    // Throws if the controller has no callback; connected is still false then, so
                    // the finally block disconnects it.
                    Checks.checkNotNull(d2);
                    IBinder binder = d2.callback.asBinder();
                    final ConnectionResult result = record.onConnect(mediaItemHolder2);
                    // A rejected untrusted controller is disconnected by the finally block.
                    if (!result.isAccepted && !mediaItemHolder2.isTrusted()) {
                        return;
                    }
                    // A rejected controller that isTrusted still reaches this point. A repeated
                    // request only logs a warning, and the controller is still added again below.
                    if (this_MediaSessionStub.isConnected(mediaItemHolder2)) {
                        ErrorLogger2.logWarning("MediaSessionStub", "Controller " + mediaItemHolder2 + " has sent connection request multiple times");
                    }
                    this_MediaSessionStub.addController(binder, mediaItemHolder2, result.sessionCommands, result.playerCommands);
                    final SequenceManager sequenceManager = this_MediaSessionStub.getSequenceManager(mediaItemHolder2);
                    if (sequenceManager == null) {
                        ErrorLogger2.logWarning("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    final WrappedPlayer player = record.player;
                    final PlayerSnapshot legacyPlayerInfo = sessionStub.adjustPlayerInfo(player.getPlayerInfo());
                    MediaSession.Token platformToken = (MediaSession.Token) record.legacyStub.sessionCompat.impl.token.platformToken;
                    ImmutableList immutableList = result.customLayout;
                    // When the result's list is null, the record's own custom layout is used, and
                    // likewise the record's media button preferences below.
                    if (immutableList == null) {
                        immutableList = record.customLayout;
                    }
                    ImmutableList immutableList2 = result.mediaButtonPreferences;
                    if (immutableList2 == null) {
                        immutableList2 = record.mediaButtonPreferences;
                    }
                    final SessionConnectionData connectionData = new SessionConnectionData(1006001300, 4, sessionStub, null, immutableList, immutableList2, record.commandButtons, result.sessionCommands, result.playerCommands, player.getAvailableCommands(), record.sessionToken.impl.getExtras(), record.sessionExtras, legacyPlayerInfo, platformToken);
                    // A second release check right before sending; if the record is released now,
                    // nothing is sent and the controller is disconnected.
                    if (record.isReleased()) {
                        return;
                    }
                    try {
                        // A sequence number is taken only for a send that is about to happen.
                        int sequenceNumber = sequenceManager.nextSequenceNumber();
                        // In-process callbacks receive the data object itself, wrapped in a
                        // binder, so toBundle is skipped. Other callbacks get a Bundle built for
                        // the controller's interfaceVersion.
                        if (connectCallback instanceof InProcessCallback) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putBinder(SessionConnectionData.BINDER_KEY, new SessionConnectionDataBinder(connectionData));
                            connectCallback.onConnected(sequenceNumber, bundle2);
                        } else {
                            connectCallback.onConnected(sequenceNumber, connectionData.toBundle(mediaItemHolder2.interfaceVersion));
                        }
                        connected = true;
                    } catch (RemoteException e2) {
                        // The controller is unreachable and gets disconnected below.
                    }
                    // onPostConnect is skipped only for the notification controller of a record
                    // that has one; every other connected controller receives it.
                    if (connected && (!record.hasNotificationController || !ControllerRecord.isNotificationController(mediaItemHolder2))) {
                        record.callback.onPostConnect(record.session, mediaItemHolder2);
                    }
                } finally {
                    // Disconnects the controller unless the connection reached it.
                    if (!connected) {
                        try {
                            connectCallback.onDisconnected();
                        } catch (RemoteException ignored) {
                        }
                    }
                }
                return;
            }
            case 12: {
                ControllerRecord controllerRecord = (ControllerRecord) this.receiver;
                SettableFuture settableFuture = (SettableFuture) this.firstArg;
                ObjectConsumer objectConsumer = (ObjectConsumer) this.secondArg;
                ListenableFuture listenableFuture2 = (ListenableFuture) this.thirdArg;
                // After release, the future completes with null without calling the consumer.
                if (controllerRecord.isReleased()) {
                    settableFuture.set(null);
                    return;
                }
                try {
                    objectConsumer.accept(listenableFuture2);
                    settableFuture.set(null);
                    return;
                } catch (Throwable th3) {
                    // A throw from the consumer fails the future with that throwable instead of
                    // escaping from run.
                    settableFuture.setException(th3);
                    return;
                }
            }
            case 13: {
                ControllerRecord controllerRecord2 = (ControllerRecord) this.receiver;
                SessionCallback sessionCallback = (SessionCallback) this.firstArg;
                MediaItemHolder mediaItemHolder3 = (MediaItemHolder) this.secondArg;
                List list = (List) this.thirdArg;
                // Nothing is dispatched once the record is released.
                if (controllerRecord2.isReleased()) {
                    return;
                }
                sessionCallback.dispatch(controllerRecord2.player, mediaItemHolder3, list);
                return;
            }
            case 14: {
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.receiver, (MediaSourceEventListener) this.firstArg, (MediaSource.MediaPeriodId) this.secondArg, (MediaLoadData) this.thirdArg);
                return;
            }
            case 15: {
                MraidController.b((MraidController) this.receiver, (View) this.firstArg, (MraidEvent) this.secondArg, (MraidController.DisplayCompletionListener) this.thirdArg);
                return;
            }
            case 16: {
                MraidExpand.a((MraidExpand) this.receiver, (String) this.firstArg, (Context) this.secondArg, (CompletedCallBack) this.thirdArg);
                return;
            }
            case 17: {
                WorkDatabase workDatabase = (WorkDatabase) this.receiver;
                WorkSpecRef workSpecRef = (WorkSpecRef) this.firstArg;
                List list2 = (List) this.secondArg;
                WorkConfig workConfig = (WorkConfig) this.thirdArg;
                String str2 = WorkSchedulers.TAG;
                WorkSpecQueries queries = workDatabase.g();
                String str3 = workSpecRef.workSpecId;
                queries.getClass();
                str3.getClass();
                // The Boolean from the database call is negated, so work is rescheduled only when
                // that call returned false.
                boolean booleanValue = ((Boolean) androidx.room.util.a.d(queries.database, true, false, new IframeHeightReplacer(str3, 27))).booleanValue() ^ true;
                if (booleanValue) {
                    // Every scheduler in list2 cancels the spec id first, and then schedule is
                    // called with the same list.
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        ((WorkScheduler) it.next()).cancel(workSpecRef.workSpecId);
                    }
                    WorkSchedulers.schedule(workConfig, workDatabase, list2);
                    return;
                }
                return;
            }
            case 18: {
                TwaLauncher.a((TwaLauncher) this.receiver, (TwaIntentBuilder) this.firstArg, (SplashScreenStrategy) this.secondArg, (Runnable) this.thirdArg);
                return;
            }
            case 19: {
                TwaLauncher.b((TwaLauncher) this.receiver, (TwaLauncher.FallbackStrategy) this.firstArg, (TwaIntentBuilder) this.secondArg, (Runnable) this.thirdArg);
                return;
            }
            // Any tag outside 0 to 19 lands here and forwards to UserMetadata.c, so an unknown tag
            // runs this branch rather than failing.
            default: {
                UserMetadata.c((UserMetadata) this.receiver, (String) this.firstArg, (Map) this.secondArg, (List) this.thirdArg);
                return;
            }
        }
    }
}
