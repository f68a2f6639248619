/*
 * Wraps a map from header names to lists of values. Equality and hash delegate to the map, and
 * EMPTY is built once, at class initialization, from a fresh builder.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    public static final NetworkHeaders EMPTY;
    public final Map headers;

    static {
        new NetworkHeadersMarker(0);
        NetworkHeaders build = new NetworkHeadersBuilder().build();
        EMPTY = build;
    }

    public NetworkHeaders(Map map) {
        this.headers = map;
    }

    public final String getContentType() {
        // Looks up only the lowercased key, so Content-Type must be stored under a lowercase key
        // to be found.
        String lowerCase = "Content-Type".toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        List list = (List) this.headers.get(lowerCase);
        // A missing key yields null; otherwise the value list is passed to kotlin.collections.a.W
        // for the returned string.
        if (list != null) {
            return (String) kotlin.collections.a.W(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NetworkHeaders) && this.headers.equals(((NetworkHeaders) obj).headers)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkHeaders(data=");
        return HashCombiner.appendMap(sb, this.headers, ')');
    }
}
