/*
 * Groups one ShapeableImageView and three TextViews into final public fields, so callers reach
 * them directly; the constructor stores the references exactly as given, with no lookup or
 * checking.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewBindings implements ViewBindingBase {

    public final ShapeableImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public ItemViewBindings(ShapeableImageView imageView, TextView titleView, TextView subtitleView,
                             TextView dateView) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
    }
}
