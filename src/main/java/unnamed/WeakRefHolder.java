/*
 * Immutable holder pairing a weak reference with an int generation, a size and a removed flag; the
 * referent can be cleared by garbage collection at any time.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public final int generation;
    public final WeakReference reference;
    public final boolean removed;
    public final int size;

    public WeakRefHolder(int generation, int size, WeakReference reference, boolean removed) {
        this.generation = generation;
        this.reference = reference;
        this.removed = removed;
        this.size = size;
    }
}
