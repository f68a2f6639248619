/*
 * A stateless singleton that reads the display density scale factor from a context's current
 * resources on each call.
 */
package unnamed;

import android.content.Context;

public final class DisplayDensity implements DensityProvider {
    public static final DisplayDensity INSTANCE = new DisplayDensity();

    private DisplayDensity() {
    }

    @Override
    public final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
