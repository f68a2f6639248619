/*
 * Loads an ImageView's drawable and image tint from XML attributes or from a resource id, and
 * passes each loaded drawable through DrawableCompatHelper.wrap. loadFromAttributes runs with the
 * inflation attributes, and setImageResourceId replaces the image later. Both use the same wrap
 * step. applyImageTint combines tintInfo with the view's current drawable state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {

    public final ImageView imageView;

    public int imageResId = 0;

    public TintInfo tintInfo;

    public ImageViewHelper(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    /**
     * Does nothing unless the view currently has a drawable and tintInfo is set. The drawable
     * state is passed so that state-dependent colors resolve against the view's present state.
     */
    public final void applyImageTint() {
        ImageView imageView = this.imageView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableCompatHelper.wrap(drawable);
        }
        if (drawable != null && this.tintInfo != null) {
            TintHelper.applyTint(drawable, this.tintInfo, imageView.getDrawableState());
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        int resourceId;
        ImageView imageView = this.imageView;
        AttributeSet attributeSet = attrs;
        int defStyle = defStyleAttr;
        // The obtained array has to be recycled after use, and the finally block below does that
        // even if loading a drawable throws.
        TintTypedArray tintTypedArray = TintTypedArray.obtain(imageView.getContext(), attributeSet, Styleable.ATTRS, defStyle, 0);
        TypedArray typedArray = tintTypedArray.typedArray;

        ViewCompatHelper.saveStyleAttributes(imageView, imageView.getContext(), Styleable.ATTRS, attributeSet, typedArray, defStyle, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            // Falls back to the resource at attribute index 1 only when the view has no drawable
            // yet. An absent attribute reads as -1 and skips the load, and a failed load leaves
            // drawable null, so nothing is set.
            if (drawable == null && (resourceId = typedArray.getResourceId(1, -1)) != -1 && null != (drawable = ResourceManager.loadDrawable(imageView.getContext(), resourceId))) {
                imageView.setImageDrawable(drawable);
            }

            if(drawable != null ) {
                DrawableCompatHelper.wrap(drawable);
            }

            // Index 2 holds the tint list and index 3 the tint mode. Each is applied to the view
            // only when the attribute is actually present, so the view's own defaults stay
            // otherwise.
            if (typedArray.hasValue(2)) {
                ColorStateList colorStateList = tintTypedArray.getTintList(2);
                imageView.setImageTintList(colorStateList);
            }
            if (typedArray.hasValue(3)) {
                PorterDuff.Mode mode = DrawableCompatHelper.parseTintMode(typedArray.getInt(3, -1), null);
                imageView.setImageTintMode(mode);
            }
        }
        finally {
        tintTypedArray.recycle();
         }
    }

    public final void setImageResourceId(int resId) {
        ImageView imageView = this.imageView;
        // A resource id of 0 clears the image instead of loading one. In both branches the tint is
        // reapplied afterwards, so the new drawable gets the current tintInfo.
        if (resId != 0) {
            Drawable drawable = ResourceManager.loadDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableCompatHelper.wrap(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        this.applyImageTint();
    }
}
