/*
 * Returns null unless the URI passes UriChecks.shouldSkip as false and has no scheme or the file
 * scheme. Its path must also start with a slash, and kotlin.collections.a.N must give a non-null
 * result for its path segments.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Maps a file or scheme-less URI with an absolute path to a {@link File}.
 */
public final class UriToFileMapper implements DataMapper {
    @Override
    public Object map(Object data, MapperOptions options) {
        Uri uri = (Uri) data;
        File file = null;
        String scheme;
        String path;
        if (!UriChecks.shouldSkip(uri)
                && ((scheme = uri.getScheme()) == null || scheme.equals("file"))
                && StringMatching.startsWith((path = uri.getPath()) == null ? "" : path, '/')
                && kotlin.collections.a.N(uri.getPathSegments()) != null) {
            if (!Equality.areEqual(uri.getScheme(), "file")) {
                file = new File(uri.toString());
            } else {
                path = uri.getPath();
                if (path != null) {
                    file = new File(path);
                }
            }
        }
        return file;
    }
}
