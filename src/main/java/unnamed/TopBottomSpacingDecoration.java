/*
 * RecyclerView decoration that adds top spacing above the first adapter item and bottom spacing
 * below every item, with a separate bottom value for the last one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopBottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public final int topSpacing;

    public final int lastBottomSpacing;

    public TopBottomSpacingDecoration(int topSpacing, int bottomSpacing, int lastBottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.lastBottomSpacing = lastBottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only position 0 gets a top offset; other items keep whatever top value outRect already
        // holds.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }
        // With 5 items, position 4 gets lastBottomSpacing and positions 0 to 3 get bottomSpacing;
        // a lone item gets both top and last spacing.
        outRect.bottom = parent.getChildAdapterPosition(view) == state.getItemCount() - 1 ? lastBottomSpacing :
                bottomSpacing;
    }
}
