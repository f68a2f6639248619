/*
 * A view binding whose root is the single FrameLayout passed at construction; getRoot hands back
 * that same instance.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutHolder implements ViewBinding {
    public final FrameLayout container;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
