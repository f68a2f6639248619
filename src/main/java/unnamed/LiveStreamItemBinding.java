/*
 * Holds six views of a livestream item row, set once in the constructor and stored exactly as
 * passed, with no lookup or null check.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of item_livestream_item_details that LiveStreamItemVH binds, in the order it passes them.
 */
public final class LiveStreamItemBinding {
    public final ShapeableImageView background;
    public final LinearLayout rightView;
    public final TextView futureDate;
    public final TextView time;
    public final TextView timeHeading;
    public final TextView title;

    /**
     * Four parameters are TextView, so a call that mixes up futureDate, time, timeHeading and
     * title still compiles.
     */
    public LiveStreamItemBinding(ShapeableImageView background, LinearLayout rightView, TextView futureDate,
                                 TextView time, TextView timeHeading, TextView title) {
        this.background = background;
        this.rightView = rightView;
        this.futureDate = futureDate;
        this.time = time;
        this.timeHeading = timeHeading;
        this.title = title;
    }
}
