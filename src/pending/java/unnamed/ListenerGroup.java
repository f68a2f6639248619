package unnamed;

/**
 * Keeps a vector of pointer input nodes, sends each main-pass event to all of them, and drops
 * nodes that track no pointers.
 */
public class ListenerGroup {
    public final ItemVector listeners = new ItemVector(new PointerInputNode[16]);
    public final IntVector pendingRemovals = new IntVector(10);

    public boolean dispatch(PointerChangeMap changes, LayoutPosition coordinates, PointerEventData event, boolean isInBounds) {
        ItemVector vector = this.listeners;
        Object[] content = vector.content;
        int size = vector.size;
        boolean dispatched = false;
        // There is no short-circuit: every node receives the event, and the result is true if any
        // one of them returns true. For example, results false, true, false give true.
        for (int i = 0; i < size; i++) {
            boolean handled = ((PointerInputNode) content[i]).dispatchMainEventPass(changes, coordinates, event, isInBounds);
            if (!handled && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void removeInactive(PointerEventData event) {
        ItemVector vector = this.listeners;
        // Walks from the end so that removing index i does not shift entries still to be visited.
        // A node is dropped when its pointerIds is empty.
        for (int i = vector.size - 1; -1 < i; i--) {
            if (((PointerInputNode) vector.content[i]).pointerIds.size == 0) {
                vector.removeAt(i);
            }
        }
    }
}
