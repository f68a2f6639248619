/*
 * Pairs a weakly held listener with a counter that starts at zero and an active flag set at
 * construction.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerEntry {
    public final WeakReference listenerRef;
    public int count;
    public boolean active;

    public WeakListenerEntry(WeakReference weakReference, boolean z) {
        this.listenerRef = weakReference;
        this.count = 0;
        this.active = z;
    }
}
