/*
 * Carries one DisplayMetrics object in a final field set at construction.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DisplayMetricsHolder {
    public final DisplayMetrics displayMetrics;

    public DisplayMetricsHolder(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }
}
