/*
 * Holds four separate listener lists, one for each lifecycle event: start, stop, error and
 * complete.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleListenerRegistry {
    /**
     * Copy-on-write lists let callers iterate over listeners while others add or remove them,
     * without locking.
     */
    public final CopyOnWriteArrayList startListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList stopListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList errorListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList completeListeners = new CopyOnWriteArrayList<>();
}
