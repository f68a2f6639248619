/*
 * Lifecycle singleton whose state never changes, paired with one shared owner that is handed to
 * every observer callback.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * 全局生命周期：当前状态恒为 RESUMED；
 * 添加的观察者会立即依次收到 onCreate、onStart、onResume。
 */
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    private GlobalLifecycle() {
    }

    @Override
    public final void addObserver(LifecycleAware observer) {
        // A null observer throws NullPointerException here.
        observer.getClass();
        // Only full lifecycle observers are accepted. Any other type is passed to
        // throwArgumentPair with a message naming DefaultLifecycleObserver.
        if (observer instanceof FullLifecycleObserver) {
            FullLifecycleObserver defaultObserver = (FullLifecycleObserver) observer;
            GlobalLifecycleOwner lifecycleOwner = GlobalLifecycle.owner;
            // The three callbacks run immediately and in creation order. Because no observer is
            // stored, none of them receives any later event.
            defaultObserver.onCreate(lifecycleOwner);
            defaultObserver.onStart(lifecycleOwner);
            defaultObserver.onResume(lifecycleOwner);
        } else {
            TaggedAdapter.throwArgumentPair(observer, " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleAware observer) {
        // Apart from the null check, removal does nothing, since addObserver keeps no reference to
        // remove.
        observer.getClass();
    }

    @Override
    public final String toString() {
        return "tv.melsadex.coil.request.GlobalLifecycle";
    }
}
