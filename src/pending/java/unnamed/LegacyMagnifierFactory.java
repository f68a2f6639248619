/*
 * Singleton factory for platform magnifiers that reports the zoom cannot be updated after
 * creation.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class LegacyMagnifierFactory implements MagnifierFactory {
    public static final LegacyMagnifierFactory INSTANCE = new LegacyMagnifierFactory();

    private LegacyMagnifierFactory() {}

    @Override
    public boolean canUpdateZoom() {
        // Callers that check this flag must not expect a zoom change on handles from this factory.
        return false;
    }

    // Builds a platform magnifier with its defaults; the passed settings are not applied.
    @Override
    public MagnifierHandle create(View view, boolean useTextDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, ScreenDensity density, float initialZoom) {
        // The Magnifier(View) constructor requires API level 28 or higher.
        Magnifier magnifier = new Magnifier(view);
        // Wraps the platform Magnifier so callers work through the shared handle type.
        return new MagnifierWrapper(magnifier);
    }
}
