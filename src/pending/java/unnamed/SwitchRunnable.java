/*
 * Packs thirty deferred actions into one Runnable type: the constructor stores a kind and two
 * objects, and run casts them back to the types the chosen branch needs. Many branches forward
 * target and argument to a static helper. Others do the work inline: re-spacing inbox tabs,
 * dismissing an interstitial once, registering a legacy media controller callback, wiring a player
 * into a media session, relaying a custom command result, dropping a pending controller, and
 * loading in-app media into a web view. A kind paired with objects of other types makes the casts
 * in run throw ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.legacy.MediaSessionCompat$Token;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.ImageDownload;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.content.model.ScrollAttribute;
import com.valnedor.sg.channel8news.inbox.ui.InboxFragment;
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView;
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamDetailsFragment;
import com.valnedor.sg.channel8news.ui.main.home.HomeFragment;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptVH;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadYoutube;
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadYoutubeVH;
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment;
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment;
import com.valnedor.sg.channel8news.ui.main.webview.compose.JsBridge;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;
import com.urbanairship.iam.info.InAppMessageMediaInfo$MediaType;
import com.urbanairship.iam.view.MediaView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import tv.melsadex.sdk.combinedsdk.adplacement.InterstitialFullScreenActivity;

/**
 * Runnable that performs one of several actions, selected by {@link #kind}, on its two captured objects.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Branch selector: 0 to 28 have their own cases, and any other value runs the scroll-restore
     * default branch.
     */
    public final int kind;
    /**
     * First captured object. Its type depends on kind, e.g. a WeakReference to a WebView for kind
     * 27 or a ScrollAttribute in the default branch.
     */
    public final Object target;
    /**
     * Second captured object, cast per kind, e.g. the SettableFuture to complete for kind 18 or
     * the Runnable to run for kind 19.
     */
    public final Object argument;

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                HomeFragment.applyNotificationBadgeBias((HomeFragment) this.target, (Context) this.argument);
                return;
            case 1: {
                HtmlTextView.applyHtml((HtmlTextView) this.target, (String) this.argument);
                return;
            }
            case 2: {
                ImageDownload.b((ImageDownload) this.target, (TaskCompletionSource) this.argument);
                return;
            }
            case 3: {
                // Gives each tab view an end margin of R.dimen.common_space_x6, read through the
                // fragment's current context. Nothing happens when the container's first child is
                // not a ViewGroup.
                final InboxBinding binding = (InboxBinding) this.target;
                final InboxFragment inboxFragment = (InboxFragment) this.argument;
                int n = InboxFragment.stable;
                // Only the container's first child is examined; the tab views are expected as its
                // direct children.
                final View child = binding.tabContainer.getChildAt(0);
                ViewGroup viewGroup;
                if (child instanceof ViewGroup) {
                    viewGroup = (ViewGroup) child;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
                        final View child2 = viewGroup.getChildAt(i);
                        final ViewGroup.LayoutParams layoutParams = child2.getLayoutParams();
                        // Assumes each tab's layout params are MarginLayoutParams; params of
                        // another type make this cast throw.
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        final Context context = inboxFragment.getContext();
                        // Without a context, e.g. when the fragment is detached, the margin stays
                        // as it was, but the params are still reassigned below.
                        if (context != null) {
                            marginLayoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.common_space_x6));
                        }
                        child2.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
                    }
                    return;
                }
                return;
            }
            case 4: {
                final InterstitialFullScreenActivity interstitialFullScreenActivity = (InterstitialFullScreenActivity)this.target;
                final InterstitialFullScreenActivity.PlacementCallback placementCallback = (InterstitialFullScreenActivity.PlacementCallback)this.argument;
                // Field e makes dismissal happen once. The first run sets it, calls onWillDismiss
                // and then onDismissed, and finishes the activity; any later run with e already
                // true does nothing.
                if (!interstitialFullScreenActivity.e) {
                    interstitialFullScreenActivity.e = true;
                    placementCallback.onWillDismiss();
                    placementCallback.onDismissed();
                    interstitialFullScreenActivity.finish();
                    return;
                }
                return;
            }
            case 5: {
                JobInfoSchedulerService.a((JobInfoSchedulerService)this.target, (JobParameters)this.argument);
                return;
            }
            case 6: {
                JsBridge.deliverMessage((JsBridge)this.target, (String)this.argument);
                return;
            }
            case 7: {
                LiveStreamDetailsFragment.reattachForConfigChange((LiveStreamDetailsFragment)this.target, (FragmentManager)this.argument);
                return;
            }
            case 8: {
                MastheadScriptVH.redisplayItem((MastheadScriptVH)this.target, (MastheadScriptItem)this.argument);
                return;
            }
            case 9: {
                MastheadYoutubeVH.redisplayMastHeadYoutube((MastheadYoutubeVH)this.target, (MastheadYoutube)this.argument);
                return;
            }
            case 10: {
                MaterialButton.f((MaterialButton)this.target, (Runnable)this.argument);
                return;
            }
            case 11: {
                // Replaces controller.i with a LegacyControllerCompat built from controller.a and
                // the session token. It then registers controller.e as a callback, delivering on
                // controller.b.e's handler, or on a new Handler for the current thread when that
                // is null.
                final androidx.media3.session.a controller = (androidx.media3.session.a)this.target;
                final MediaSessionCompat$Token token = (MediaSessionCompat$Token)this.argument;
                controller.i = new LegacyControllerCompat(controller.a, token);
                final ControllerCallback callback = controller.e;
                final Handler handler = controller.b.e;
                // A null callback is reported through ArgumentErrors, and nothing is registered.
                if (callback == null) {
                    ArgumentErrors.onNullArgument("callback must not be null");
                    return;
                }
                // The set insertion doubles as a duplicate check: a callback already in the set is
                // only logged, and registration stops there.
                if (!((Set)controller.i.callbacks).add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                Handler callbackHandler;
                if ((callbackHandler = handler) == null) {
                    callbackHandler = new Handler();
                }
                callback.setHandler(callbackHandler);
                final androidx.media3.session.legacy.b legacy = (androidx.media3.session.legacy.b)controller.i.impl;
                legacy.a.registerCallback(callback.stub, callbackHandler);
                // Under legacy.b's lock: when legacy.e yields an extra binder, a CallbackStub is
                // recorded in legacy.d, registered with that binder, and message 13 is posted to
                // the callback. Otherwise the callback gets a null session and is added to
                // legacy.c. A RemoteException during binder registration is logged, and message 13
                // is then not posted.
                synchronized (legacy.b) {
                    final ExtraSessionBinder sessionBinder = legacy.e.a();
                    if (sessionBinder != null) {
                        final CallbackStub stub = new CallbackStub(callback);
                        legacy.d.put(callback, stub);
                        callback.session = stub;
                        try {
                            sessionBinder.registerCallbackListener(stub);
                            callback.postMessage(13, null, null);
                            return;
                        }
                        catch (RemoteException ex) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", (Throwable)ex);
                            return;
                        }
                    }
                    callback.session = null;
                    legacy.c.add(callback);
                }
                return;
            }
            case 12: {
                final PendingSession pendingSession = (PendingSession)this.target;
                // Notifies only while the session has not been released; a run after release does
                // nothing.
                if (!pendingSession.released) {
                    ((SessionNotifier)this.argument).notifySession(pendingSession);
                    return;
                }
                return;
            }
            // Kinds 13 to 17 each forward one platform media metrics event type to the matching
            // MetricsReporter helper.
            case 13: {
                MetricsReporter.reportTrackChange((MetricsReporter)this.target, (TrackChangeEvent)this.argument);
                return;
            }
            case 14: {
                MetricsReporter.reportNetwork((MetricsReporter)this.target, (NetworkEvent)this.argument);
                return;
            }
            case 15: {
                MetricsReporter.reportPlaybackError((MetricsReporter)this.target, (PlaybackErrorEvent)this.argument);
                return;
            }
            case 16: {
                MetricsReporter.reportPlaybackMetrics((MetricsReporter)this.target, (PlaybackMetrics)this.argument);
                return;
            }
            case 17: {
                MetricsReporter.reportPlaybackState((MetricsReporter)this.target, (PlaybackStateEvent)this.argument);
                return;
            }
            case 18: {
                // Completes the captured SettableFuture with the session's buildResult value.
                final SessionImpl session = (SessionImpl)this.target;
                ((SettableFuture)this.argument).set(session.buildResult());
                return;
            }
            case 19: {
                final SessionImpl session = (SessionImpl)this.target;
                ((Runnable)this.argument).run();
                return;
            }
            case 20: {
                // Installs a new player. It stores the wrapper on the session, attaches a new
                // PlayerListener and keeps it on the session, and reports the change to the legacy
                // controller callback.
                final SessionImpl session = (SessionImpl)this.target;
                final PlayerWrapper playerWrapper = (PlayerWrapper)this.argument;
                final LegacySessionStub legacyStub = session.legacyStub;
                session.playerWrapper = playerWrapper;
                final PlayerListener listener = new PlayerListener(session, playerWrapper);
                playerWrapper.addListener(listener);
                session.playerListener = listener;
                // A RemoteException from the legacy callback is only logged, so the legacy session
                // is still activated and the new player's state is still read below.
                try {
                    legacyStub.controllerCallback.onPlayerChanged(0, playerWrapper);
                }
                catch (RemoteException ex2) {
                    MediaLog.error("MediaSessionImpl", "Exception in using media1 API", (Throwable)ex2);
                }
                final androidx.media3.session.legacy.e legacySession = legacyStub.legacySession;
                legacySession.a.a.setActive(true);
                final Iterator iterator = legacySession.c.iterator();
                if (iterator.hasNext()) {
                    throw IteratorErrors.nextAsError(iterator);
                }
                // The snapshot is taken after the listener is attached, so a player change that
                // comes after the snapshot still reaches the listener.
                session.playerState = playerWrapper.snapshotState();
                session.onAvailableCommandsChanged(playerWrapper.getAvailableCommands());
                return;
            }
            case 21: {
                // Relays a custom command's outcome to the ResultReceiver. future.get blocks the
                // running thread until the command finishes. A completed result goes through
                // checkNotNull and is sent; a cancelled future becomes result code 1, and an
                // execution failure or interruption becomes -1, each logged with a warning.
                final Future future = (ListenableFuture)this.target;
                final ResultReceiver resultReceiver = (ResultReceiver)this.argument;
                SessionOutcome outcome;
                // Every path out of this labeled block leaves outcome set, so the single send
                // below covers success, cancellation and failure alike.
                commandResult: {
                    Exception failure;
                    try {
                        outcome = (SessionOutcome)future.get();
                        ArgumentChecks.checkNotNull(outcome, "SessionResult must not be null");
                        break commandResult;
                    }
                    catch (CancellationException ex3) {
                        MediaLog.warn("MediaSessionLegacyStub", "Custom command cancelled", (Throwable)ex3);
                        outcome = new SessionOutcome(1);
                        break commandResult;
                    }
                    catch (ExecutionException ex4) {
                        failure = ex4;
                    }
                    catch (InterruptedException ex5) {
                        failure = ex5;
                    }
                    MediaLog.warn("MediaSessionLegacyStub", "Custom command failed", (Throwable)failure);
                    outcome = new SessionOutcome(-1);
                }
                resultReceiver.send(outcome.resultCode, outcome.extras);
                return;
            }
            case 22: {
                // Dispatches a media button intent to the session. It uses the session's own
                // controller info when available; otherwise it builds a ControllerDetails whose
                // ClientInfo names the intent's component package, or the media session service
                // class name when there is no component, with -1 for both ints.
                final SessionImpl session = (SessionImpl)this.target;
                final Intent intent = (Intent)this.argument;
                final String serviceInterface = MediaSessionService.SERVICE_INTERFACE;
                ControllerDetails controllerInfo;
                if ((controllerInfo = session.findControllerInfo()) == null) {
                    final ComponentName component = intent.getComponent();
                    String packageName;
                    if (component != null) {
                        packageName = component.getPackageName();
                    }
                    else {
                        packageName = "androidx.media3.session.MediaSessionService";
                    }
                    controllerInfo = new ControllerDetails(new ClientInfo(packageName, -1, -1), 1006001300, 7, false, null, Bundle.EMPTY);
                }
                // An intent the session does not handle is logged at debug level and otherwise
                // ignored.
                if (!session.handleMediaButton(controllerInfo, intent)) {
                    MediaLog.debug("MSessionService", "Ignored unrecognized media button intent.");
                }
                return;
            }
            case 23: {
                final ControllerRegistry registry = (ControllerRegistry)this.target;
                final ControllerRequest request = (ControllerRequest)this.argument;
                final String serviceInterface2 = MediaSessionService.SERVICE_INTERFACE;
                // The request is removed from pendingControllers first, so a second run for the
                // same request finds no handle and only clears activeRequest.
                final ControllerHandle handle = (ControllerHandle)registry.pendingControllers.remove(request);
                if (handle != null) {
                    final Future future = handle.future;
                    // When cancel fails, the future is already done. Its controller is fetched and
                    // released, and a failed or cancelled future is logged instead. activeRequest
                    // is cleared on every path.
                    if (!future.cancel(false)) {
                        ReleasableController done;
                        try {
                            done = (ReleasableController)Futures.getDone(future);
                        }
                        catch (CancellationException | ExecutionException ex6) {
                            MediaLog.warn("MediaController", "MediaController future failed (so we couldn't release it)", ex6);
                            request.owner.activeRequest = null;
                            return;
                        }
                        done.release();
                    }
                }
                request.owner.activeRequest = null;
                return;
            }
            case 24: {
                final SessionStub sessionStub = (SessionStub)this.target;
                final IInterface callbackBinder = (ControllerCallbackBinder)this.argument;
                final EmojiMetadataRepo d = sessionStub.connections;
                // Looks up the controller registered for the callback's binder and removes it; a
                // binder with no match is ignored.
                final ControllerDetails controllerInfo = d.findController(callbackBinder.asBinder());
                if (controllerInfo != null) {
                    d.removeController(controllerInfo);
                    return;
                }
                return;
            }
            case 25: {
                final SessionStub sessionStub = (SessionStub)this.target;
                final ControllerDetails controllerInfo = (ControllerDetails)this.argument;
                // Releases the given controller from the session stub's connections.
                sessionStub.connections.releaseController(controllerInfo);
                return;
            }
            case 26: {
                ((ObjectConsumer)this.target).accept((DrmEventListener)this.argument);
                return;
            }
            case 27: {
                final WebMediaInfo mediaInfo = (WebMediaInfo)this.argument;
                int mediaViewState = MediaView.c;
                final String str = mediaInfo.url;
                // The web view is held weakly; once it has been collected nothing is loaded.
                final WebView webView = ((WeakReference<WebView>)this.target).get();
                if (webView != null) {
                    // Video media is embedded as an inline HTML video element with controls; the
                    // doubled percent signs format to literal 100% for height and width. Any other
                    // media type loads its URL directly, after the instrumentation hook is told of
                    // the loadUrl call.
                    if (InAppMessageMediaInfo$MediaType.VIDEO == mediaInfo.type) {
                        webView.loadData(String.format(Locale.ROOT, "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>", Arrays.copyOf(new Object[] { str }, 1)), "text/html", "UTF-8");
                        return;
                    }
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl(str);
                    return;
                }
                return;
            }
            case 28: {
                MenuFragment.launchOnboardingCoroutine((MenuFragment)this.target, (TabLayout)this.argument);
                return;
            }
            // Reached for kind 29 and any value outside 0 to 28. Here target is the scroll
            // attribute and argument the fragment, the reverse of the order the helper-forwarding
            // branches use.
            default: {
                MyFeedFragment.restoreScrollPosition((ScrollAttribute) this.target, (MyFeedFragment) this.argument);
                return;
            }
        }
    }

    /**
     * General constructor: target and argument must fit the casts of the branch that kind selects.
     */
    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    /**
     * Builds a kind 19 runnable that runs task for the given session.
     */
    public SwitchRunnable(final SessionImpl session, final ControllerDetails controllerInfo, final Runnable task) {
        this.kind = 19;
        this.target = session;
        this.argument = task;
    }
}
