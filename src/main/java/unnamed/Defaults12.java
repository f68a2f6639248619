/*
 * Holds ZERO, set to 0 when the class initializes; the constructor is private.
 */
package unnamed;

public final class Defaults12 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Defaults12();
    }

    private Defaults12() {
    }
}
