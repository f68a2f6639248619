/*
 * RecyclerView view holder whose item view is a new FrameLayout built from the given context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameLayoutViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout frame;

    public FrameLayoutViewHolder(Context context) {
        super(new FrameLayout(context));
        // itemView is the FrameLayout passed to super, so the cast always succeeds and gives a
        // typed reference.
        this.frame = (FrameLayout) itemView;
    }
}
