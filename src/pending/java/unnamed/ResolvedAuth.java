/*
 * Immutable value that holds request headers and an optional auth token, with equality, hashing
 * and text form based on both.
 */
package unnamed;

import java.util.Map;

public final class ResolvedAuth {
    public final String authToken;
    public final Map headers;

    /**
     * Leaves authToken null, which hashCode counts as 0.
     */
    public ResolvedAuth(Map headers) {
        this.headers = headers;
        this.authToken = null;
    }

    public ResolvedAuth(String authToken, Map headers) {
        this.headers = headers;
        this.authToken = authToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedAuth)) return false;
        ResolvedAuth r = (ResolvedAuth) other;
        // Both fields are compared null-tolerantly, so two instances with equal headers and null
        // tokens are equal.
        if (!NullSafe.areEqual(this.headers, r.headers)) return false;
        return NullSafe.areEqual(this.authToken, r.authToken);
    }

    @Override
    public int hashCode() {
        // The headers hash times 31 plus the token hash; headers hashing to 2 with no token give
        // 62.
        int h = this.headers.hashCode() * 31;
        String token = this.authToken;
        return h + (token != null ? token.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ArgsStringHelper.appendAndClose(new StringBuilder("ResolvedAuth(headers=").append(this.headers).append(", authToken="), this.authToken, ')');
    }
}
