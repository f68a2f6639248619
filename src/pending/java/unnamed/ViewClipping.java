/*
 * Turns clipping to a rounded outline on or off for a view; a null radii array or a zero radius
 * restores the plain bounds outline with no clipping.
 */
package unnamed;

import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Helper for clipping a View's corners through its outline.
 */
public final class ViewClipping {

    public static void setRoundedCorners(View view, float[] radiiPx8) {
        if (radiiPx8 == null) {
            // Reset / disable
            view.setClipToOutline(false);
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            return;
        }
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundedCornerOutlineProvider(radiiPx8));
    }

    public static void setCornerRadius(View view, float radiusPx) {
        // One radius is repeated in all eight slots; 0 maps to null and so turns clipping off.
        setRoundedCorners(view, radiusPx == 0f ? null : new float[] {
                radiusPx, radiusPx, radiusPx, radiusPx,
                radiusPx, radiusPx, radiusPx, radiusPx
        });
    }
}
