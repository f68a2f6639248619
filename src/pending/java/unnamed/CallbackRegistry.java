/*
 * Keeps one callback chain and one DispatchFunction per key in insertion-ordered maps, alongside
 * state flags.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry {
    public final LinkedHashMap factories;
    public final LinkedHashMap listeners;
    public final LinkedHashMap overrides;
    public final DefaultHandler defaultHandler;
    /**
     * enabled and notifyChanges start true; frozen starts false.
     */
    public boolean enabled;
    public boolean notifyChanges;
    public boolean frozen;

    public CallbackRegistry() {
        this.factories = new LinkedHashMap();
        this.listeners = new LinkedHashMap();
        this.overrides = new LinkedHashMap();
        this.defaultHandler = new DefaultHandler(29);
        this.enabled = true;
        this.notifyChanges = true;
        Registries.INSTANCE.getClass();
    }

    public final void register(Registration registration, Function1 callback) {
        registration.getClass();
        // Gives null for a key seen for the first time, and that null is passed on as the previous
        // callback.
        Function1 function1 = (Function1) this.listeners.get(registration.getKey());
        // Chain the new callback after any one already registered for this key.
        this.listeners.put(registration.getKey(), new ChainedCallback(function1, callback, 0));
        // Only the first registration for a key creates its DispatchFunction. Later ones just
        // extend the chain, so factories holds one entry per key.
        if (this.factories.containsKey(registration.getKey())) {
            return;
        }
        this.factories.put(registration.getKey(), new DispatchFunction(registration, 16));
    }
}
