/*
 * Holds a value source; getClass() makes a null argument throw at construction.
 */
package unnamed;

public final class NonNullHolder {
    public final ValueSource source;

    public NonNullHolder(ValueSource source) {
        source.getClass();
        this.source = source;
    }
}
