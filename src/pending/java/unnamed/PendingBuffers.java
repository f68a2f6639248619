/*
 * Holds a pending queue and a bounded pool created with a size of 16, both fixed at construction.
 */
package unnamed;

public final class PendingBuffers {

    public final PendingQueue pending = new PendingQueue();

    public final BoundedPool pool = new BoundedPool(16);
}
