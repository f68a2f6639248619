/*
 * Node of a linked list whose next and previous links are volatile fields. A new node links to
 * itself in both directions. Readers get the successor through getNextNode, which spins past any
 * ValueProvider found in the next link until a plain value appears.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeListNode {
    /**
     * A fresh node points to itself both ways, forming a one-element circular list.
     */
    volatile Object _next = this;
    volatile Object _prev = this;
    private volatile Object removedRef = null;

    static {
        AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next");
        AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev");
        AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "removedRef");
    }

    @Override
    public final String toString() {
        Class<?> cls = getClass();
        // Produces text such as LockFreeListNode@12345, using the Kotlin simple name and the
        // decimal hash code.
        return KotlinClassLookup.factory.classOf(cls).getSimpleName() + '@' + hashCode();
    }

    public final Object getNextNode() {
        while (true) {
            Object obj = this._next;
            // When _next holds a ValueProvider, its get() is called and _next is read again,
            // looping until a value that is not a ValueProvider appears.
            if (!(obj instanceof ValueProvider)) {
                return obj;
            }
            ((ValueProvider) obj).get();
        }
    }
}
