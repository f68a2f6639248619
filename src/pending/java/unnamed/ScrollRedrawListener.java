/*
 * Scroll-change listener whose mode, fixed at construction, picks the action. Mode 0 invalidates a
 * BackgroundImageView so it redraws, and any other mode calls b() on a StudioSlotBounds. The
 * target is cast according to the mode, so the pairing must match or the cast throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import tv.melsadex.sdk.core.components.player.adplayer.studio.BackgroundImageView;
import tv.melsadex.sdk.core.components.player.adplayer.studio.StudioSlotBounds;

public final class ScrollRedrawListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;
    public final Object target;

    public ScrollRedrawListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        switch (mode) {
            case 0:
                {
                    // Invalidate only schedules a redraw, which keeps this cheap enough to run on
                    // every scroll event.
                    View view = (BackgroundImageView) target;
                    int unused = BackgroundImageView.e;
                    view.invalidate();
                    return;
                }
            default:
                {
                    StudioSlotBounds bounds = (StudioSlotBounds) target;
                    StudioSlotBounds.Companion companion = StudioSlotBounds.i;
                    bounds.b();
                }
        }
    }
}
