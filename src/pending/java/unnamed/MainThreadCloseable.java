/*
 * Closeable whose close requires the caller to be on the main thread and the registry's listeners
 * collection to be empty.
 */
package unnamed;

import android.os.Looper;

import java.io.Closeable;
import java.util.Iterator;

public final class MainThreadCloseable implements Closeable {
    public final ObserverRegistry listeners;

    public MainThreadCloseable(final ObserverRegistry observerRegistry) {
        this.listeners = observerRegistry;
    }

    @Override
    public final void close() {
        // Caches the main Looper's thread in a shared static on first use, so later calls compare
        // threads without querying Looper again.
        if (MainThreadHolder.mainThread == null) {
            MainThreadHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MainThreadHolder.mainThread) {
            Iterator it = this.listeners.listeners.iterator();
            // Any remaining listener makes close throw the exception built from the iterator; an
            // empty collection lets close return normally.
            if (it.hasNext()) {
                throw ArgsStringHelper.iteratorNotEmpty(it);
            }
        } else {
            // Off the main thread, close reports an illegal state and never inspects the
            // listeners.
            ThrowHelpers.throwIllegalStateMessage("Must be called on the Main thread.");
        }
    }
}
