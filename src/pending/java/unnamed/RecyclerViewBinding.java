/*
 * Exposes a single RecyclerView as a RecyclerViewHost, held in a final field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding implements RecyclerViewHost {

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
