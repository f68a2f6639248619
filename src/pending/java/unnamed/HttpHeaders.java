/*
 * Header collection over a name-to-value map. The one-argument constructor passes true as the base
 * flag, and toString prefixes the entries with "Headers".
 */
package unnamed;

import java.util.Map;

public final class HttpHeaders extends AbstractHeaders implements HeaderSource {
    public HttpHeaders(Map namesAndValues) {
        super(namesAndValues, true);
    }

    public HttpHeaders(Map namesAndValues, boolean b) {
        super(namesAndValues, b);
    }

    public HttpHeaders() {
        this(kotlin.collections.b.c());
    }

    @Override
    public final String toString() {
        return "Headers " + this.entries();
    }

}
