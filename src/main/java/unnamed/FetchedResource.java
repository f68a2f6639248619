/*
 * Immutable holder that pairs a fetched resource's Uri with its length and an integer source-type
 * code, all fixed at construction.
 */
package unnamed;

import android.net.Uri;

public final class FetchedResource {
    public final long length;
    public final int sourceType;
    public final Uri uri;

    public FetchedResource(Uri uri, long length, int sourceType) {
        this.uri = uri;
        this.length = length;
        this.sourceType = sourceType;
    }
}
