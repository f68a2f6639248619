/*
 * Fetcher factory that casts the source to Bitmap and wraps it, with the options, in a
 * BitmapFetcher.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoderFactory implements FetcherFactory {
    @Override
    public final ImageFetcher create(final Object o, final FetchOptions options, final coil3.c imageLoader) {
        return new BitmapFetcher((Bitmap)o, options, 0);
    }
}
