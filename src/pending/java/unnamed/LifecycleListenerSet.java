/*
 * Passes itself to the given Lifecycle's a at construction and receives ON_START, ON_STOP and
 * ON_DESTROY through annotated methods. It relays each event to every attached listener, and a
 * newly attached listener is told the current state at once so it catches up. On destroy,
 * listeners are notified before the host lifecycle's c is called with this object.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerSet implements AttachListener, LifecycleWatcher {
    public final Lifecycle lifecycle;
    /**
     * Kept as a HashSet, so attaching the same listener twice keeps one entry, but the current
     * state is replayed each time.
     */
    public final HashSet<LifecycleCallbackListener> observers = new HashSet<>();

    public LifecycleListenerSet(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    @Override
    public void onAttached(LifecycleCallbackListener listener) {
        this.observers.add(listener);
        // DESTROYED replays onDestroy; STARTED or RESUMED (at or above STARTED) replays onStart;
        // INITIALIZED or CREATED replays onStop.
        if (this.lifecycle.b() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (this.lifecycle.b().compareTo(Lifecycle.State.STARTED) >= 0) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void onDetached(LifecycleCallbackListener listener) {
        this.observers.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleHost lifecycleHost) {
        Iterator it = CollectionUtil.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbackListener) it.next()).onDestroy();
        }
        lifecycleHost.getLifecycle().c(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleHost lifecycleHost) {
        Iterator it = CollectionUtil.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbackListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleHost lifecycleHost) {
        Iterator it = CollectionUtil.snapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbackListener) it.next()).onStop();
        }
    }
}
