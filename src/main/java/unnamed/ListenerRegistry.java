/*
 * Exposes one public copy-on-write list of listeners, which callers can iterate while others
 * modify it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
}
