/*
 * Forwards start, stop and destroy callbacks to every registered LifecycleTarget. Observers sit in
 * a set backed by a WeakHashMap, so an observer that is otherwise unreachable drops out without
 * explicit removal.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverRegistry implements LifecycleListener {

    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Each of the three callbacks loops over what CollectionUtils.snapshot returns rather than
        // over the live set.
        Iterator iterator = CollectionUtils.snapshot(observers).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget lifecycleObserver = (LifecycleTarget) iterator.next();
            lifecycleObserver.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator iterator = CollectionUtils.snapshot(observers).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget lifecycleObserver = (LifecycleTarget) iterator.next();
            lifecycleObserver.onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = CollectionUtils.snapshot(observers).iterator();
        while (iterator.hasNext()) {
            LifecycleTarget lifecycleObserver = (LifecycleTarget) iterator.next();
            lifecycleObserver.onStop();
        }
    }
}
