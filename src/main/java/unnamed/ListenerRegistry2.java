/*
 * Holds one public copy-on-write list of listeners that callers read and change directly.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
