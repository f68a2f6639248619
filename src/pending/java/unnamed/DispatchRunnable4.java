/*
 * Runnable that carries four object slots, an error slot and a boolean, and on run performs one of
 * several actions chosen by kind. Kind 0 opens an authentication URL through either a TWA launcher
 * or a plain browser, and reports a security failure back to a callback through a runner's
 * executor. Kind 1, kind 2 and every other kind each deliver a media load error to a listener,
 * differing in where the window index and period id come from. The typed constructor always sets
 * kind 0, while the general one takes kind as its last argument.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.auth0.android.authentication.AuthenticationException;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the AuthCallback for kind 0 and the load IOException for the other kinds.
     */
    public final Object error;
    /**
     * For kind 0 this picks the TWA launcher over the plain browser; for the load-error kinds it
     * is passed unchanged as the listener's last argument.
     */
    public final boolean flag;

    public DispatchRunnable4(BrowserLauncher first, boolean flag, Context second, Uri third, CallbackRunner fourth, AuthCallback error) {
        kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.error = error;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object error = this.error;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                BrowserLauncher launcher = (BrowserLauncher) first;
                Context context = (Context) second;
                Uri uri = (Uri) third;
                CallbackRunner runner = (CallbackRunner) fourth;
                AuthCallback callback = (AuthCallback) error;
                // getClass serves only as a null check, so a null launcher throws before any
                // launch is attempted.
                launcher.getClass();
                boolean flag = this.flag;
                try {
                    if (flag) {
                        launcher.twaLauncher.launch(launcher.intentFactory.createIntentBuilder(context, uri), null, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY);
                    } else {
                        launcher.openInBrowser(context, uri);
                    }
                } catch (ActivityNotFoundException notFound) {
                    LogInstrumentation.e("x12",
                            "Could not find any Browser application installed in this device to handle the intent.");
                } catch (SecurityException securityError) {
                    AuthenticationException authError = new AuthenticationException("An error occurred when trying to authenticate with the server.",
                            securityError);
                    authError.a = "a0.browser_not_available";
                    authError.b = "Error launching browser for authentication";
                    ActionRunnable action = new ActionRunnable(3, callback, authError);
                    runner.executor.post(action);
                }
                return;
            }
            case 1:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) first,
                        (MediaSourceEventListener) second, (LoadEventInfo) third, (MediaLoadData) fourth, (IOException) error, this.flag);
                return;
            case 2: {
                EventWindow eventWindow = (EventWindow) first;
                LoadEventListener listener = (LoadEventListener) second;
                LoadEventRecord loadData = (LoadEventRecord) third;
                MediaLoadRecord loadInfo = (MediaLoadRecord) fourth;
                IOException loadError = (IOException) error;
                // Kind 2 reads the window index and period id straight from the EventWindow.
                listener.onLoadError(eventWindow.windowIndex, eventWindow.periodId, loadData, loadInfo, loadError, this.flag);
                return;
            }
            default: {
                ForwardingEventListener forwarder = (ForwardingEventListener) first;
                Pair pair = (Pair) second;
                CacheEntry cache = (CacheEntry) third;
                MediaLoadEntry mediaLoad = (MediaLoadEntry) fourth;
                IOException loadError = (IOException) error;
                // Other kinds take the index and period id from the Pair and forward the error
                // through the parent's event listener. The pair's first element must be a non-null
                // Integer, or unboxing throws.
                EventSink sink = forwarder.parent.eventListener;
                int intValue = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                ((AnalyticsDispatcher) sink).onLoadError(intValue, periodId, cache, mediaLoad, loadError, this.flag);
                return;
            }
        }
    }

    /**
     * General constructor for the load-error kinds, with the error slot typed as IOException.
     */
    public DispatchRunnable4(Object first, Object second, Object third, Object fourth, IOException error, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.error = error;
        this.flag = flag;
    }
}
