/*
 * Decodes a source that is already a Drawable by wrapping it in a DrawableResource; width, height
 * and options are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements ResourceDecoder {

    @Override
    public final DecodeResult decode(
            Object source,
            int width,
            int height,
            Options options) {
        Drawable drawable = (Drawable) source;
        // A null source yields null instead of a resource.
        return drawable != null ? new DrawableResource(drawable, 1) : null;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Claims every source; the cast throws only when a non-null source is not a Drawable.
        Drawable drawable = (Drawable) source;
        return true;
    }
}
