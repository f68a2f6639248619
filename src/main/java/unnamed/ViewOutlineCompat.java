/*
 * Static helpers that forward pivot reset and outline shadow colours to a View; the colour comes
 * before the view in both setters.
 */
package unnamed;

import android.view.View;

public final class ViewOutlineCompat {
    public static final ViewOutlineCompat INSTANCE = new ViewOutlineCompat();

    private ViewOutlineCompat() {
    }

    /**
     * The View methods forwarded here exist from API level 28, so callers must run them only on
     * such devices.
     */
    public static void resetPivot(View view) {
        view.resetPivot();
    }

    public static void setAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }
}
