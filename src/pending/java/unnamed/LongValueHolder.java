/*
 * Returns the fixed long passed at construction from every getValue call.
 */
package unnamed;

public final class LongValueHolder implements LongSource {
    public final long ms;

    public LongValueHolder(long ms) {
        this.ms = ms;
    }

    @Override
    public final long getValue() {
        return this.ms;
    }
}
