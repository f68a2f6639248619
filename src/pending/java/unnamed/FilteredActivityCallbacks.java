/*
 * Forwards Activity lifecycle callbacks to a delegate, but only for activities the filter accepts;
 * every other event is dropped. Each of the seven callbacks runs the filter again for every event,
 * so the predicate decides per call rather than once per activity. The delegate receives the
 * arguments unchanged.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class FilteredActivityCallbacks implements ActivityLifecycleListener {

    /**
     * Receives only the events that pass the filter; it is set once in the constructor and never
     * replaced.
     */
    public final LifecycleCallbacks delegate;
    public final ActivityPredicate filter;

    @Override
    public final void onActivityPaused(Activity activity) {
        // A predicate whose answer changes between events can hand the delegate, for example, a
        // resume without the matching pause.
        if (filter.apply(activity)) {
            delegate.onActivityPaused(activity);
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (filter.apply(activity)) {
            delegate.onActivityResumed(activity);
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (filter.apply(activity)) {
            delegate.onActivitySaveInstanceState(activity, outState);
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (filter.apply(activity)) {
            delegate.onActivityStarted(activity);
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (filter.apply(activity)) {
            delegate.onActivityStopped(activity);
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (filter.apply(activity)) {
            delegate.onActivityCreated(activity, savedInstanceState);
        }

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (filter.apply(activity)) {
            delegate.onActivityDestroyed(activity);
        }

    }

    public FilteredActivityCallbacks(LifecycleCallbacks delegate, ActivityPredicate filter) {
        super();
        this.delegate = delegate;
        this.filter = filter;
    }
}
