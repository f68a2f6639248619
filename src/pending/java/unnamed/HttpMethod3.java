/*
 * Value type naming an HTTP method by its string, with predefined constants built in the static
 * block. Equality, hashing and toString all use that string alone, so any two instances with the
 * same text are equal.
 */
package unnamed;

import java.util.List;

public final class HttpMethod3 {

    public final String value;
    public static final HttpMethod3 GET;
    public static final HttpMethod3 POST;
    public static final HttpMethod3 HEAD;
    public static final HttpMethod3 OPTIONS;
    public static final HttpMethod3 TRACE;
    public static final List allMethods;

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // The comparison is case-sensitive, so "get" and "GET" are different methods.
            return other instanceof HttpMethod3 && this.value.equals(((HttpMethod3) other).value);
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public HttpMethod3(String value) {
        super();
        this.value = value;
    }

    static {
        new HttpMethodCompanion(0);
        GET = new HttpMethod3("GET");
        POST = new HttpMethod3("POST");
        HttpMethod3 put = new HttpMethod3("PUT");
        HttpMethod3 patch = new HttpMethod3("PATCH");
        HttpMethod3 delete = new HttpMethod3("DELETE");
        HEAD = new HttpMethod3("HEAD");
        OPTIONS = new HttpMethod3("OPTIONS");
        TRACE = new HttpMethod3("TRACE");
        // allMethods lists GET, POST, PUT, PATCH, DELETE, HEAD and OPTIONS in that order; PUT,
        // PATCH and DELETE have no constants of their own.
        allMethods = CollectionsHelper.listOf(new HttpMethod3[]{GET, POST, put, patch, delete, HEAD, OPTIONS});
    }
}
