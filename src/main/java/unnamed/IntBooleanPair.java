/*
 * Immutable pair of a count and an enabled flag, both fixed at construction.
 */
package unnamed;

public final class IntBooleanPair {
    public final int count;
    public final boolean enabled;

    public IntBooleanPair(int start, int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
