/*
 * On every scroll callback, refreshes the item at the tracker's current position and then resets
 * that position to -1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final SwipeActionsCallback tracker;

    public ScrollPositionListener(SwipeActionsCallback tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);

        SwipeActionsCallback tracker = this.tracker;
        // The refresh must read currentPosition before the reset, or it would receive -1.
        tracker.refreshItem(tracker.currentPosition);
        tracker.currentPosition = -1;
    }
}
