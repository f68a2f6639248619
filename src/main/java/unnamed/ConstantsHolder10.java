/*
 * Holds one integer constant, set to zero in the static initializer.
 */
package unnamed;

public final class ConstantsHolder10 {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ConstantsHolder10();
    }

    private ConstantsHolder10() {
    }
}
