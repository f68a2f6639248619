/*
 * Holds a reference to a ShapeableImageView behind a view binding marker interface.
 */
package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableViewOutline implements ViewBindingMarker {
    public final ShapeableImageView view;

    public ShapeableViewOutline(ShapeableImageView view) {
        this.view = view;
    }
}
