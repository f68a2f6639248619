/*
 * Holds a single int constant, set to zero in the static initializer.
 */
package unnamed;

public final class Constants10 {
    public static final int ZERO;

    private Constants10() {
    }

    static {
        ZERO = 0;
        new Constants10();
    }
}
