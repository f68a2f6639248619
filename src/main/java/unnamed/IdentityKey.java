/*
 * Key pairing an object with an index, where the object is matched by reference rather than by
 * equals, so two equal but distinct objects give different keys.
 */
package unnamed;

public final class IdentityKey {
    public final Object value;

    public final int index;

    public IdentityKey(Object value, int index) {
        this.value = value;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey o = (IdentityKey) other;
        return this.value == o.value && this.index == o.index;
    }

    @Override
    public final int hashCode() {
        // Identity hash agrees with the == test in equals. The index is added after scaling the
        // hash.
        return (System.identityHashCode(this.value) * 65535) + this.index;
    }
}
