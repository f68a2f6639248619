/*
 * Reference-counted pin that keeps an item in its pool's items list while pinned. On the first pin
 * it also pins the parent read from parentRef, and it releases that parent when the count returns
 * to zero.
 */
package unnamed;

public final class PinnableItem {
    public final Object key;
    public final PinnedItemPool pool;
    public int index;
    public final StateCell parentRef = androidx.compose.runtime.d.i(null);
    public int refCount;
    public boolean disposed;
    public PinnableItem next;

    public PinnableItem(Object obj, PinnedItemPool pool) {
        this.key = obj;
        this.pool = pool;
        this.index = -1;
    }

    /**
     * Two pins give refCount 2, and the item then stays pooled until two releases. The parent is
     * pinned once per step from 0 to 1, not once per call.
     */
    public final PinnableItem pin() {
        if (this.disposed) {
            Preconditions4.throwIllegalState("Pin should not be called on an already disposed item ");
        }
        if (this.refCount == 0) {
            this.pool.items.add(this);
            PinnableItem pinnableItem = (PinnableItem) ((MutableValueState) this.parentRef).getValue();
            this.next = pinnableItem != null ? pinnableItem.pin() : null;
        }
        this.refCount++;
        return this;
    }

    /**
     * Release on a disposed item does nothing, and release at count 0 reports an illegal state.
     */
    public final void release() {
        if (this.disposed) {
            return;
        }
        if (this.refCount <= 0) {
            Preconditions4.throwIllegalState("Release should only be called once");
        }
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            this.pool.items.remove(this);
            PinnableItem pinnableItem = this.next;
            if (pinnableItem != null) {
                pinnableItem.release();
            }
            // next is cleared so that a later first pin reads the current parent again.
            this.next = null;
        }
    }
}
