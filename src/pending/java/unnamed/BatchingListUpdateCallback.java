/*
 * Merges runs of list update events into single range events before passing them to the wrapped
 * callback. One pending range is kept in start, count, payload and state, where state is 0 for
 * none, 1 for insert, 2 for remove and 3 for change. A new event either extends the pending range
 * or flushes it and replaces it. A move always flushes first. The last batch stays pending until
 * dispatchPending is called.
 */
package unnamed;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback callback;
    public int count = -1;
    public Object payload = null;
    public int start = -1;
    public int state = 0;

    public BatchingListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.callback = listUpdateCallback;
    }

    /**
     * Sends the pending range as the event its state names, then resets the state to 0 and drops
     * the payload reference.
     */
    public final void dispatchPending() {
        int pendingState = this.state;
        if (pendingState != 0) {
            ListUpdateCallback listUpdateCallback = this.callback;
            if (pendingState == 1) {
                listUpdateCallback.onInserted(this.start, this.count);
            } else if (pendingState == 2) {
                listUpdateCallback.onRemoved(this.start, this.count);
            } else if (pendingState == 3) {
                listUpdateCallback.onChanged(this.start, this.count, this.payload);
            }
            this.payload = null;
            this.state = 0;
        }
    }

    @Override
    public final void onChanged(int position, int itemCount, Object newPayload) {
        int end;
        // Changes merge only when the new range overlaps or touches the pending one and carries
        // the identical payload object. For example, pending (2,3) ends at 5, and onChanged(4,4)
        // gives start 2 and count max(5,8)-2=6.
        if (this.state == 3 && position <= (end = this.start + this.count) && (position + itemCount) >= this.start && this.payload == newPayload) {
            this.start = Math.min(position, this.start);
            this.count = Math.max(end, itemCount + position) - this.start;
            return;
        }
        dispatchPending();
        this.start = position;
        this.count = itemCount;
        this.payload = newPayload;
        this.state = 3;
    }

    @Override
    public final void onInserted(int position, int itemCount) {
        int currentStart;
        int currentState = this.state;
        // An insert merges when it lands inside or at either edge of the pending insert. For
        // example, pending (5,2) plus onInserted(6,3) gives start 5 and count 5.
        if (currentState != 1 || position < (currentStart = this.start) || position > currentStart + this.count) {
            dispatchPending();
            this.start = position;
            this.count = itemCount;
            this.state = 1;
            return;
        }
        this.count += itemCount;
        this.start = Math.min(position, currentStart);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        dispatchPending();
        this.callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onRemoved(int position, int itemCount) {
        int currentStart;
        int currentState = this.state;
        // A remove merges when the pending start lies within the new removed range. For example,
        // pending (5,2) plus onRemoved(3,2) gives start 3 and count 4.
        if (currentState != 2 || (currentStart = this.start) < position || currentStart > position + itemCount) {
            dispatchPending();
            this.start = position;
            this.count = itemCount;
            this.state = 2;
            return;
        }
        this.count += itemCount;
        this.start = position;
    }
}
