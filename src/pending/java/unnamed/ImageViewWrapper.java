/*
 * Binding root that holds a single ImageView as its root view.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageViewWrapper implements BindingRoot {
    public final ImageView rootView;

    public ImageViewWrapper(ImageView rootView) {
        this.rootView = rootView;
    }
}
