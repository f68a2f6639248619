/*
 * Sets a surface's frame rate with compatibility 0 for a zero rate and 1 otherwise. It logs an
 * IllegalStateException from the call instead of rethrowing it.
 */
package unnamed;

import android.view.Surface;

public final class VideoFrameReleaseHelper2 {
    private VideoFrameReleaseHelper2() {
    }

    public static void applyFrameRate(Surface surface, float f) {
        try {
            surface.setFrameRate(f, f == 0.0f ? 0 : 1);
        } catch (IllegalStateException e) {
            ErrorLogger2.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
