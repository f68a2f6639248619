/*
 * Gives a ClientInfo value-based equality: two wrappers are equal when the other object is exactly
 * this class and the wrapped values are equal or both null, and the hash depends on the wrapped
 * value alone.
 */
package unnamed;

import java.util.Objects;

public final class EqualityWrapper implements KeyEquivalent {
    public final ClientInfo wrapped;

    public EqualityWrapper(ClientInfo clientInfo) {
        this.wrapped = clientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return Objects.equals(this.wrapped, ((EqualityWrapper) obj).wrapped);
    }

    @Override
    public final int hashCode() {
        // Objects.hash wraps its argument in an array, so a null wrapped value hashes to 31, not
        // 0.
        return Objects.hash(this.wrapped);
    }
}
