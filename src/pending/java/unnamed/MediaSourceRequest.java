/*
 * Immutable request that pairs a media URI with a media3 format and a cache key.
 */
package unnamed;

import android.net.Uri;

public final class MediaSourceRequest {
    public final Uri uri;
    public final androidx.media3.common.a format;
    public final String cacheKey;

    public MediaSourceRequest(Uri uri, androidx.media3.common.a format, String cacheKey) {
        this.uri = uri;
        this.format = format;
        this.cacheKey = cacheKey;
    }
}
