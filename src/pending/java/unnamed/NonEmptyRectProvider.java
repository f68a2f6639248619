/*
 * Epicenter callback returning its fixed rect, or null when that rect is empty, such as zero or
 * negative width or height.
 */
package unnamed;

import android.graphics.Rect;

public final class NonEmptyRectProvider extends TransitionBase.EpicenterCallback {
    public final Rect rect;

    public NonEmptyRectProvider(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Rect getNonEmptyRect() {
        Rect rect = this.rect;
        if (rect.isEmpty()) {
            return null;
        }
        return rect;
    }
}
