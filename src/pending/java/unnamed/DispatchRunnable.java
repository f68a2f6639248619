/*
 * Runs one deferred action chosen by the kind given at construction, against a single target
 * object that each branch casts to the type it expects. Kinds 0 to 28 each have a branch; any
 * other kind takes the default branch and reports an earned reward to an interstitial listener.
 * Kind 0 falls out of the switch and runs the host check after it, while every other branch
 * returns from inside. Most branches forward one call to the target; a few carry logic: lifecycle
 * pause and stop, network-change handling for a bandwidth estimator, service unbinding, a
 * scheduler retry and the host check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.brightcove.player.playback.MediaPlayerPlayback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.androidbrowserhelper.trusted.LauncherActivity;
import com.google.common.base.Ascii;
import com.valnedor.sg.channel8news.ui.MainActivity;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment;
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment$initView$1$3;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.logging.LogReporter;
import com.urbanairship.job.SchedulerException;
import com.urbanairship.permission.PermissionsActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import org.prebid.mobile.rendering.bidding.interfaces.InterstitialControllerListener;
import org.prebid.mobile.rendering.mraid.methods.MraidResize;
import org.prebid.mobile.rendering.views.webview.PrebidWebViewBase;

import tv.melsadex.sdk.engine.JsTracker;
import tv.melsadex.sdk.renderer.InReadAdView;
import tv.melsadex.sdk.utils.Utils;
import tv.melsadex.sdk.utils.webview.CleanWebView;

public final class DispatchRunnable
implements Runnable {
    /**
     * Picks the branch in run; the target passed with it must be of that branch's type, or the
     * cast there throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                InterstitialControllerListener interstitialControllerListener = (InterstitialControllerListener)this.target;
                interstitialControllerListener.onUserEarnedReward();
                return;
            case 28: {
                com.urbanairship.push.a push = (com.urbanairship.push.a)this.target;
                push.i.f(2);
                return;
            }
            case 27: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.target;
                LifecycleRegistry registry = owner.f;
                // Pause is checked before stop, and the flag set in the pause step is read by the
                // stop step, so one run can dispatch both events in order.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 26: {
                PrebidWebViewBase prebidWebViewBase = (PrebidWebViewBase)this.target;
                PrebidWebViewBase.a(prebidWebViewBase);
                return;
            }
            case 25: {
                PodcastFragment fragment = (PodcastFragment)this.target;
                PodcastFragment$initView$1$3.selectFirstTtsCategory(fragment);
                return;
            }
            case 24: {
                PlayerView playerView = (PlayerView)this.target;
                playerView.invalidate();
                return;
            }
            case 23: {
                PlayerControlView controlView = (PlayerControlView)this.target;
                float[] playbackSpeeds = PlayerControlView.A0;
                controlView.o();
                return;
            }
            case 22: {
                DeferredTask task = (DeferredTask)this.target;
                task.execute();
                return;
            }
            case 21: {
                PermissionResultCallback callback = (PermissionResultCallback)this.target;
                int permissionsState = PermissionsActivity.f;
                callback.accept(PermissionResult.create());
                return;
            }
            case 20: {
                View itemView = ((FrameLayoutViewHolder)this.target).itemView;
                WeakHashMap viewStates = ViewSupport.viewStates;
                itemView.requestApplyInsets();
                return;
            }
            case 19: {
                com.booking.perfsuite.internal.b drawListener = (com.booking.perfsuite.internal.b)this.target;
                ViewTreeObserver observer = drawListener.d;
                // Removing a listener from an observer that is no longer alive throws
                // IllegalStateException, so a dead observer is left as it is.
                if (observer.isAlive()) {
                    observer.removeOnDrawListener(drawListener);
                    return;
                }
                return;
            }
            case 18: {
                NetworkListenerEntry entry = (NetworkListenerEntry)this.target;
                ProviderHolder2 holder = (ProviderHolder2)entry.listenerRef.get();
                // When the holder can no longer be obtained from the entry's reference, the
                // network change is ignored.
                if (holder != null) {
                    int networkType = entry.observer.getNetworkType();
                    BandwidthEstimator estimator = holder.provider;
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Acts only when no type was recorded yet (0) or resets are enabled, and
                        // then only if the type changed or no country is known; e.g. previous 0
                        // and new 2 proceeds, while previous 2 and new 2 with a country set does
                        // nothing.
                        if ((previousType == 0 || estimator.resetOnNetworkChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // For types 0, 1 and 8 only the new type is stored; any other type
                            // re-seeds the estimate below.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryCode == null) {
                                    Context context = estimator.context;
                                    int sdkInt = DeviceInfo.SDK_INT;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network country ISO
                                    // when a context, the service and a non-empty code are all
                                    // present, otherwise from the default locale, upper-cased
                                    // either way; it is resolved once and then kept.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager)context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        country = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = country;
                                }
                                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The running sample is reported before the counters are reset,
                                // and its elapsed time counts only while transfers are active, so
                                // with none active it is reported as 0 ms.
                                estimator.notifySample(estimator.activeTransfers > 0 ? (int)(elapsedRealtime - estimator.sampleStartTime) : 0, estimator.sampleBytes, estimator.bitrateEstimate);
                                estimator.sampleStartTime = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalBytes = 0L;
                                estimator.totalElapsed = 0L;
                                // Emptying the percentile window means later estimates are built
                                // only from samples taken after the network change.
                                PercentileWindow percentile = estimator.percentile;
                                percentile.samples.clear();
                                percentile.order = -1;
                                percentile.nextIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                MaterialBackOrchestrator orchestrator = (MaterialBackOrchestrator)this.target;
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay();
                return;
            }
            case 16: {
                MraidResize mraidResize = (MraidResize)this.target;
                MraidResize.a(mraidResize);
                return;
            }
            case 15: {
                ForegroundTracker tracker = (ForegroundTracker)this.target;
                LifecycleRegistry registry = ProcessLifecycleOwner.j.f;
                // If the process lifecycle is already at least STARTED the tracker is marked
                // foreground at once; otherwise a ForegroundObserver for the tracker and registry
                // is handed to the registry instead.
                if (registry.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                    tracker.isForeground.set(true);
                } else {
                    registry.a(new ForegroundObserver(tracker, registry));
                }
                return;
            }
            case 14: {
                com.urbanairship.messagecenter.e messageCenter = (com.urbanairship.messagecenter.e)this.target;
                messageCenter.f();
                return;
            }
            case 13: {
                MediaSessionService service = (MediaSessionService)this.target;
                MediaSessionService.a(service);
                return;
            }
            case 12: {
                MediaPlayerPlayback playback = (MediaPlayerPlayback)this.target;
                MediaPlayerPlayback.b(playback);
                return;
            }
            case 11: {
                Releasable releasable = (Releasable)this.target;
                releasable.release();
                return;
            }
            case 10: {
                ServiceBinding binding = (ServiceBinding)this.target;
                BindingConnection connection = binding.connection;
                // The connection is nulled after unbinding so a later run does not unbind it
                // again, which Context.unbindService rejects with IllegalArgumentException; queued
                // commands are cleared whether or not a connection existed.
                if (connection != null) {
                    binding.context.unbindService(connection);
                    binding.connection = null;
                }
                binding.commandQueue.commands.clear();
                return;
            }
            case 9: {
                MaterialTimePicker timePicker = (MaterialTimePicker)this.target;
                MaterialTimePicker.j(timePicker);
                return;
            }
            case 8: {
                MaterialButton button = (MaterialButton)this.target;
                MaterialButton.c(button);
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity)this.target;
                MainActivity.applyThemeOnResume(activity);
                return;
            }
            case 6: {
                Set set = (Set)this.target;
                LogReporter.j(set);
                return;
            }
            case 5: {
                CoroutineJob job = (CoroutineJob)this.target;
                // A null job is skipped; otherwise it is cancelled with no cause.
                if (job != null) {
                    CoroutineJobKey key = CoroutineJob.KEY;
                    job.cancel(null);
                }
                return;
            }
            case 4: {
                LauncherActivity launcherActivity = (LauncherActivity)this.target;
                LauncherActivity.a(launcherActivity);
                return;
            }
            case 3: {
                JsTracker jsTracker = (JsTracker)this.target;
                CleanWebView webView = jsTracker.b;
                // When a web view is still held, a task wrapping it is posted to the main looper
                // one second later; the reference is dropped either way, so the tracker no longer
                // holds the view.
                if (webView != null) {
                    ContentBinding binding = new ContentBinding(webView, 16);
                    Utils utils = Utils.a;
                    new Handler(Looper.getMainLooper()).postDelayed(new SwitchTask(8, binding), 1000L);
                }
                jsTracker.b = null;
                return;
            }
            case 2: {
                com.urbanairship.job.a dispatcher = (com.urbanairship.job.a)this.target;
                try {
                    dispatcher.c();
                }
                catch (SchedulerException schedulerException) {
                    // A SchedulerException is not rethrown; the runnable stored on the dispatcher
                    // is posted again to the main looper 1000 ms later.
                    Handler handler = new Handler(Looper.getMainLooper());
                    DispatchRunnable retry = dispatcher.f;
                    handler.removeCallbacks(retry);
                    handler.postDelayed(retry, 1000L);
                }
                return;
            }
            case 1: {
                InReadAdView adView = (InReadAdView)this.target;
                InReadAdView.b(adView);
                return;
            }
            case 0: 
        }
        // Kind 0 arrives here. A primary host that resolves to a loopback or any-local address
        // counts as blocked; any other address clears the flag and ends the check.
        HostCheck hostCheck = (HostCheck)this.target;
        String primaryHost = hostCheck.primaryHost;
        String backupHost = hostCheck.backupHost;
        try {
            System.nanoTime();
            InetAddress primaryAddress = InetAddress.getByName(primaryHost);
            if (!primaryAddress.isLoopbackAddress() && !primaryAddress.isAnyLocalAddress()) {
                hostCheck.blocked = false;
                return;
            }
            String message = primaryHost + " is blocked";
            // Without a usable backup host the primary host counts as blocked.
            boolean blocked = true;
            if (!TextUtils.isEmpty(backupHost)) {
                try {
                    InetAddress backupAddress = InetAddress.getByName(backupHost);
                    blocked = backupAddress.isLoopbackAddress() || backupAddress.isAnyLocalAddress();
                    if (blocked) {
                        message = primaryHost + " and " + backupHost + " are blocked";
                    }
                }
                catch (Exception exception) {
                    message = primaryHost + " is blocked, backup check failed";
                }
            }
            hostCheck.blocked = blocked;
            if (!hostCheck.blocked) {
                AppLogger.verbose("MixpanelAPI.Message", "Primary host blocked, but backup host is available.");
            } else {
                AppLogger.verbose("MixpanelAPI.Message", "AdBlocker is enabled. ".concat(message));
                primaryAddress.getHostAddress();
                new IOException(message);
            }
            return;
        }
        catch (Exception exception) {
            // If the primary lookup itself throws, the blocked flag keeps its old value and the
            // failure is only logged, when AppLogger accepts level 2.
            if (AppLogger.isLoggable(2)) {
                LogInstrumentation.v("MixpanelAPI.Message", "Primary server blocked-check failed, not assuming blocked", exception);
            }
            return;
        }
    }
}
