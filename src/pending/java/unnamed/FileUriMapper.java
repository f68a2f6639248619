/*
 * Accepts file-scheme Uris unless the checked path segment is null or android_asset, and maps
 * accepted Uris through BoundsCalculator.fromUri.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import okhttp3.Headers;

public final class FileUriMapper implements InputMapper {
    @Override
    public final boolean canHandle(Object obj) {
        // Input that is not a Uri fails here with ClassCastException.
        Uri uri = (Uri) obj;
        if (Checks.areEqual(uri.getScheme(), "file")) {
            Headers headers = HttpDefaults.EMPTY_HEADERS;
            List<String> pathSegments = uri.getPathSegments();
            String firstSegment = (String) kotlin.collections.a.N(pathSegments);
            // A null segment or android_asset makes canHandle return false even for file Uris.
            if (firstSegment != null && !firstSegment.equals("android_asset")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object map(Object obj) {
        return BoundsCalculator.fromUri((Uri) obj);
    }
}
