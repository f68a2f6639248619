package unnamed;

public final class ListenerRegistry3 {
    public final KeyedStore entries = new KeyedStore();

    public final void removeAll(ListenerKey token) {
        // Each getClass call throws NullPointerException on a null token or link.
        token.getClass();
        LockFreeListHead bucket = (LockFreeListHead) entries.lookup(token);
        if (bucket != null) {
            Object currentObj = bucket.getNextNode();
            currentObj.getClass();
            LockFreeListNode current = (LockFreeListNode) currentObj;
            // The walk ends only when it comes back around to the head node. Each node passed is
            // unlinked, so the head is left linked only to itself.
            while (!current.equals(bucket)) {
                Object nextObj = current.getNextNode();
                nextObj.getClass();
                ((LockFreeListNode) current._prev)._next = nextObj;
                ((LockFreeListNode) nextObj)._prev = current._prev;
                current = (LockFreeListNode) nextObj;
            }
        }
    }
}
