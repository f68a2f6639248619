/*
 * Drawable target that reads and replaces the drawable of one wrapped ImageView and reports that
 * view as its target. Equality, hashing and the string form all depend only on the wrapped view,
 * so two targets over equal views are interchangeable as keys.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewTarget2 extends DrawableViewTarget {
    public final ImageView view;

    public ImageViewTarget2(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final Drawable getDrawable() {
        return this.view.getDrawable();
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageViewTarget2)) {
            return false;
        }
        ImageViewTarget2 other = (ImageViewTarget2) object;
        if (!EqualityUtil.areEqual(this.view, other.view)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the view directly, so a null view throws NullPointerException here.
        return this.view.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageViewTarget(view=" + this.view + ")";
    }
}
