/*
 * Binding holder that exposes a ShapeableImageView as its root view.
 */
package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider2 implements BindingMarker {
    public final ShapeableImageView rootView;

    public ShapeOutlineProvider2(ShapeableImageView rootView) {
        this.rootView = rootView;
    }
}
