/*
 * Pairs a Lifecycle with an observer list that starts empty and is raw-typed, so any object can be
 * added to it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleObserverHolder {
    public final Lifecycle lifecycle;
    public final ArrayList observers;

    public LifecycleObserverHolder(final Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
