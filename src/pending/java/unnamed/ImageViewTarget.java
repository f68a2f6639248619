/*
 * Adapts an ImageView into a lifecycle-aware image target. Setting a drawable stops any animation
 * on the outgoing drawable, installs the new drawable, and then starts or stops it depending on
 * whether the lifecycle is currently started. onStart and onStop flip isStarted and apply that
 * rule again to whatever drawable is showing. Equality and hashing use the wrapped view, so two
 * targets over the same ImageView are equal.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget implements LifecycleCallbacks {
    public final ImageView view;
    /**
     * false until onStart is called, so a drawable set before then is kept stopped.
     */
    public boolean isStarted;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public final void setDrawable(Drawable drawable) {
        // getClass throws NullPointerException for a null drawable before the view is touched.
        drawable.getClass();
        this.replaceDrawable(drawable);
    }

    public final void replaceDrawable(Drawable drawable) {
        ImageView imageView = this.view;
        Drawable currentDrawable = imageView.getDrawable();
        // Only Animatable drawables are handled; any other drawable is replaced without a stop
        // call.
        Animatable currentAnimatable = currentDrawable instanceof Animatable ? (Animatable) currentDrawable : null;
        if (currentAnimatable != null) {
            // The outgoing drawable is stopped before it is swapped out, so its animation does not
            // keep running after it leaves the view.
            currentAnimatable.stop();
        }

        imageView.setImageDrawable(drawable);
        // The animation state is applied to the drawable read back from the view, so it acts on
        // what the view actually shows.
        this.updateAnimationState();
    }

    public final void updateAnimationState() {
        Drawable newDrawable = this.view.getDrawable();
        Animatable newAnimatable = newDrawable instanceof Animatable ? (Animatable) newDrawable : null;
        if (newAnimatable == null) {
            return;
        }
        // For example, if a drawable is set while isStarted is true, it starts at once; after
        // onStop it is stopped.
        if (this.isStarted) {
            newAnimatable.start();
        } else {
            newAnimatable.stop();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageViewTarget)) {
            return false;
        }

        ImageViewTarget target = (ImageViewTarget) other;

        return this.view.equals(target.view);
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Rejects a null owner; onStop performs no such check.
        owner.getClass();
        this.isStarted = true;
        this.updateAnimationState();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.isStarted = false;
        this.updateAnimationState();
    }

    @Override
    public final String toString() {
        return "ImageViewTarget(view=" + this.view + ')';
    }
}
