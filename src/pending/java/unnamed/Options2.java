/*
 * Immutable bundle of image-loader settings: the application context, request defaults, three lazy
 * values, an event listener factory and a component registry. Instances act as value objects
 * through equals, hashCode and toString.
 */
package unnamed;

import android.content.Context;

import coil3.ComponentRegistry;

public final class Options2 {
    public final Context application;
    public final RequestDefaults defaults;
    public final LazyValue mainCoroutineContextLazy;
    public final LazyValue memoryCacheLazy;
    public final LazyValue diskCacheLazy;
    public final EventListenerFactory eventListenerFactory;
    public final ComponentRegistry componentRegistry;
    public Options2(Context application, RequestDefaults defaults, LazyValue mainCoroutineContextLazy, LazyValue memoryCacheLazy, LazyValue diskCacheLazy, EventListenerFactory eventListenerFactory, ComponentRegistry componentRegistry) {
        this.application = application;
        this.defaults = defaults;
        this.mainCoroutineContextLazy = mainCoroutineContextLazy;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCacheLazy = diskCacheLazy;
        this.eventListenerFactory = eventListenerFactory;
        this.componentRegistry = componentRegistry;

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Options2)) {
            return false;
        }
        Options2 options_ = (Options2) object;
        // The context, the defaults and the event listener factory are compared by value. The
        // three lazy values and the component registry are compared by reference only, so two
        // bundles built with separate but equivalent lazies are unequal.
        if (!ObjectChecks.areEqual(this.application, options_.application)) {
            return false;
        }
        if (!this.defaults.equals(options_.defaults)) {
            return false;
        }
        if (this.mainCoroutineContextLazy != options_.mainCoroutineContextLazy) {
            return false;
        }
        if (this.memoryCacheLazy != options_.memoryCacheLazy) {
            return false;
        }
        if (this.diskCacheLazy != options_.diskCacheLazy) {
            return false;
        }
        return ObjectChecks.areEqual(this.eventListenerFactory, options_.eventListenerFactory) && this.componentRegistry == options_.componentRegistry;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with the multiplier 31. The total is then multiplied by
        // 31 once more with nothing added. Every field is dereferenced here, so each must be
        // non-null for hashing.
        return ((((((((((((this.application.hashCode() * 31) + this.defaults.hashCode()) * 31) + this.mainCoroutineContextLazy.hashCode()) * 31) + this.memoryCacheLazy.hashCode()) * 31) + this.diskCacheLazy.hashCode()) * 31) + this.eventListenerFactory.hashCode()) * 31) + this.componentRegistry.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The text is labelled "Options" and always ends with "logger=null", a slot with no field
        // behind it.
        return "Options(application=" + this.application + ", defaults=" + this.defaults + ", mainCoroutineContextLazy=" + this.mainCoroutineContextLazy + ", memoryCacheLazy=" + this.memoryCacheLazy + ", diskCacheLazy=" + this.diskCacheLazy + ", eventListenerFactory=" + this.eventListenerFactory + ", componentRegistry=" + this.componentRegistry + ", logger=" + ((Object) null) + ')';

    }
}
