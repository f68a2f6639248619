/*
 * Callable that packs several unrelated bodies into one class. The constructor fixes a target
 * object and a kind, and call switches on kind to cast the target and run the matching body. Kinds
 * 0 to 8 each expect a specific target type, so a target of the wrong type fails with
 * ClassCastException when call runs, not at construction.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.newrelic.agent.android.aei.AEITraceReporter;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

// Runs one of several callable bodies on the target, chosen by kind.
public final class DelegatingCallable implements Callable {
    public final int kind;
    public final Object target;

    public DelegatingCallable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.kind;
        Object target = this.target;
        // A kind outside 0 to 8, e.g. 9, falls to the default branch, which returns the target
        // itself after the cast to AssetFileDescriptor.
        switch (kind) {
            case 0:
                return AEITraceReporter.a((AEITraceReporter) target);
            case 1:
                return Callables.d(target);
            case 2:
                return ((ConfigStorageClient) target).read();
            case 3:
                return CrashlyticsCore.b((CrashlyticsCore) target);
            case 4:
                return DefaultAnalyticsHandler.d((DefaultAnalyticsHandler) target);
            case 5:
                EventHub eventHub = (EventHub) target;
                EventHub.a companion = EventHub.l;
                // getClass serves as a null check: a null target throws NullPointerException
                // before the field is read.
                eventHub.getClass();
                return eventHub.k;
            case 6:
                return FirebaseInstallations.a((FirebaseInstallations) target);
            case 7:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) target);
            case 8:
                return ((RemoteConfigComponent) target).getDefault();
            default:
                return (AssetFileDescriptor) target;
        }
    }
}
