/*
 * Runnable that does one of two steps for a u0 instance, chosen by mode. Mode 0 fetches the
 * advertising ID info and stores it in H.a. It then reposts itself as mode 1, calls i directly, or
 * registers the instance's producers and subscribers on the shared MessageBus a0.a and sets o.
 * Last, on API 33 and above, it creates a BackInvokeHandler into K. Any other mode calls i only
 * when the static R is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import tv.melsadex.sdk.internal.H;
import tv.melsadex.sdk.internal.a0;
import tv.melsadex.sdk.internal.u0;

public final class WidgetInitTask implements Runnable {
    /**
     * 0 selects the initialization path; any other value selects the deferred call to i.
     */
    public final int mode;
    public final u0 widget;
    public final Context context;

    public WidgetInitTask(u0 bridgeState, Context context, int i) {
        this.mode = i;
        this.widget = bridgeState;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Context context = this.context;
        u0 bridgeState = this.widget;
        switch (i) {
            case 0: {
                boolean ignoredFlag = u0.P;
                AdvertisingIdClient.Info advertisingIdInfo = null;
                try {
                    // The call blocks and must not run on the main thread; the three caught
                    // failures leave the info null, and that null is still stored in H.a.
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
                }
                H.a = advertisingIdInfo;
                // The ID is copied into k only when limit-ad-tracking is off; otherwise k keeps
                // whatever it held.
                if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled()) {
                    bridgeState.k = advertisingIdInfo.getId();
                }
                // Only one branch runs, checked in this order: E, then g at most 0, then S with R
                // already set, otherwise the bus path.
                if (bridgeState.E) {
                    // The new task runs as mode 1 on the main looper after 500 ms and calls i only
                    // if R is non-null by then.
                    new Handler(Looper.getMainLooper()).postDelayed(new WidgetInitTask(bridgeState, context, 1), 500L);
                } else if (bridgeState.g <= 0) {
                    // R is cleared before i is called on this path.
                    u0.R = null;
                    bridgeState.i(context);
                } else if (u0.S && u0.R != null) {
                    LogInstrumentation.i("SFWebViewWidget", "using infiniteWidgetsOnTheSamePage flag + globalBridgeParams is available");
                    bridgeState.i(context);
                } else {
                    LogInstrumentation.i("SFWebViewWidget", "Defer fetching until we'll have the \"bridgeParams\" from the first widget. Waiting for Bus event...");
                    // Register the widget's producers and subscribers on the shared bus
                    MessageBus bus = a0.a;
                    ConcurrentHashMap producersByType = bus.producersByType;
                    HandlerLookup handlerFinder = bus.handlerFinder;
                    ConcurrentHashMap handlersByType = bus.handlersByType;
                    // Runs before any map is touched, so a rejected call registers nothing.
                    bus.enforcer.enforce(bus);
                    AnnotatedHandlerLookup lookup = (AnnotatedHandlerLookup) handlerFinder;
                    HashMap producers = lookup.findProducers(bridgeState);
                    for (Class type : (Set<Class>) producers.keySet()) {
                        ProducerEntry producer = (ProducerEntry) producers.get(type);
                        // putIfAbsent makes the one-producer-per-type rule atomic; a clash throws
                        // IllegalArgumentException naming both classes.
                        ProducerEntry existing = (ProducerEntry) producersByType.putIfAbsent(type, producer);
                        if (existing != null) {
                            throw new IllegalArgumentException("Producer method for type " + type
                                    + " found on type " + String.valueOf(producer.target.getClass())
                                    + ", but already registered by type " + String.valueOf(existing.target.getClass())
                                    + ".");
                        }
                        Set handlers = (Set) handlersByType.get(type);
                        // Each handler already waiting on the type is passed, together with the
                        // new producer, to dispatchProducerResult.
                        if (handlers != null && !handlers.isEmpty()) {
                            for (SubscriberEntry handler : (Set<SubscriberEntry>) handlers) {
                                MessageBus.dispatchProducerResult(handler, producer);
                            }
                        }
                    }
                    HashMap subscribers = lookup.findSubscribers(bridgeState);
                    for (Class type : (Set<Class>) subscribers.keySet()) {
                        Set handlers = (Set) handlersByType.get(type);
                        // Concurrent registrations end up sharing whichever set won putIfAbsent.
                        if (handlers == null) {
                            handlers = new CopyOnWriteArraySet<>();
                            Set existing = (Set) handlersByType.putIfAbsent(type, handlers);
                            if (existing != null) {
                                handlers = existing;
                            }
                        }
                        // addAll returns false only when every handler was already in the set; if
                        // Failures.fail returns, the return skips setting o and creating the back
                        // handler.
                        if (handlers.addAll((Set) subscribers.get(type))) {
                            continue;
                        }
                        Failures.fail("Object already registered.");
                        return;
                    }
                    // Runs after all subscribers are added; a producer that becomes invalid
                    // mid-loop stops delivery to its remaining handlers, and invalid handlers are
                    // skipped.
                    for (Map.Entry entry : (Set<Map.Entry>) subscribers.entrySet()) {
                        ProducerEntry producer = (ProducerEntry) producersByType.get((Class) entry.getKey());
                        if (producer != null && producer.valid) {
                            for (SubscriberEntry handler : (Set<SubscriberEntry>) entry.getValue()) {
                                if (!producer.valid) {
                                    break;
                                }
                                if (handler.valid) {
                                    MessageBus.dispatchProducerResult(handler, producer);
                                }
                            }
                        }
                    }
                    bridgeState.o = true;
                }
                // Reached after every branch above except the return on duplicate subscribers; if
                // the constructor throws, the failure is logged and K keeps its old value.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        bridgeState.K = new BackInvokeHandler(bridgeState, 6);
                    } catch (Exception e) {
                        LogInstrumentation.e("SFWebViewWidget", "Failed to create OnBackInvokedCallback: " + e.getMessage());
                    }
                }
                return;
            }
            default:
                // Any non-zero mode comes here; when R is null it does nothing.
                if (u0.R != null) {
                    bridgeState.i(context);
                }
                return;
        }
    }
}
