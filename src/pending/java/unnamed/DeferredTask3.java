/*
 * Packages one deferred operation as a Callable whose kind field picks the work to run. Kind 0
 * forwards its stored fields to the analytics handler. Every other kind marks a pending standard
 * shared state for an extension and version as set with the given data, logs the outcome and
 * returns the unit value. The call order matters only in the second branch: look up the store,
 * update it atomically, then notify the hub.
 */
package unnamed;

import com.adobe.marketing.mobile.SharedStateStatus;
import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.internal.eventhub.SharedStateType;
import com.brightcove.player.analytics.AnalyticsEvent;
import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.brightcove.player.analytics.IAnalyticsHandler;

import java.util.Map;
import java.util.concurrent.Callable;

public final class DeferredTask3 implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int id;
    public final Object data;

    /**
     * The parameter order differs from the field order: target, id, extra, data, then kind last.
     */
    public DeferredTask3(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.target = obj;
        this.extra = obj2;
        this.id = i;
        this.data = obj3;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The fields are cast to the types this branch expects, so a task built for the
                // other kind fails here with ClassCastException.
                return DefaultAnalyticsHandler.c((IAnalyticsHandler.ProcessListener) this.target, (AnalyticsEvent) this.extra, this.id, (Exception) this.data);
            default:
                EventHub eventHub = (EventHub) this.target;
                SharedStateType type = SharedStateType.STANDARD;
                String str = (String) this.extra;
                int i = this.id;
                Map map = (Map) this.data;
                EventHub.a companion = EventHub.l;
                // Both getClass calls throw NullPointerException if the hub or the extension name
                // is missing.
                eventHub.getClass();
                str.getClass();
                // Looks up the state store for this extension under the STANDARD type; a null
                // result only logs a warning and falls through to return the unit value.
                SharedStateStore stateStore = eventHub.h(type, str);
                if (stateStore == null) {
                    AdobeLogger.logWarning("MobileCore", "EventHub", StringBuilderUtils.appendIntAndSuffix(" failed - SharedStateManager is null", i,
                            new StringBuilder("Resolve pending ").append(type).append(" shared state for extension \"").append(str).append("\" and version ")));
                } else {
                    boolean resolved = false;
                    // Locking the store makes the check for PENDING and the replacement one atomic
                    // step, so two tasks cannot both resolve the same version.
                    synchronized (stateStore) {
                        SharedStateEntry originalState = (SharedStateEntry) stateStore.states.get(i);
                        // Only an existing PENDING entry is replaced. A missing entry, or one
                        // already in another status, leaves the store unchanged and leads to the
                        // failure warning below.
                        if (originalState != null && originalState.status == SharedStateStatus.PENDING) {
                            // The new entry reuses the same version number as its key and stores
                            // the map as its data, with status SET.
                            stateStore.states.put(Integer.valueOf(i), new SharedStateEntry(i, SharedStateStatus.SET, map));
                            resolved = true;
                        }
                    }
                    if (!resolved) {
                        AdobeLogger.logWarning("MobileCore", "EventHub", StringBuilderUtils.appendIntAndSuffix(" failed - SharedStateManager failed", i,
                                new StringBuilder("Resolve pending ").append(type).append(" shared state for extension \"").append(str).append("\" and version ")));
                        return UnitValue.INSTANCE;
                    }
                    // A null map is logged as null rather than prettified.
                    Object prettyData = map != null ? BackPressRegistrar.prettify(map) : null;
                    AdobeLogger.logDebug("MobileCore", "EventHub", "Resolved pending " + type + " shared state for \"" + str + "\" and version " + i + " with data " + prettyData);
                    // The hub's c is called with the extension name only after a successful
                    // resolution.
                    eventHub.c(str);
                }
                return UnitValue.INSTANCE;
        }
    }
}
