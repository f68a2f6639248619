/*
 * Bounded recycle pool: recycled items are queued until 20 are held, and later ones are simply
 * dropped.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class RecycledItemPool {
    public final ArrayDeque pool = new ArrayDeque<>(20);

    public final void recycle(PooledItem item) {
        if (this.pool.size() < 20) {
            this.pool.offer(item);
        }
    }
}
