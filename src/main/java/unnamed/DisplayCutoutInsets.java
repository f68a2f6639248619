/*
 * Exposes the four safe-area insets of an Android DisplayCutout as static helpers, each forwarding
 * to the matching getSafeInset call.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutInsets {
    public static final DisplayCutoutInsets INSTANCE = new DisplayCutoutInsets();

    private DisplayCutoutInsets() {
    }

    /**
     * Returns the cutout's bottom safe inset unchanged; a null cutout throws NullPointerException
     * because it is dereferenced directly.
     */
    public static final int bottomInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static final int leftInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static final int rightInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static final int topInset(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }
}
