/*
 * Holds one integer constant, which is set to zero when the class initializes.
 */
package unnamed;

public final class Constants4 { public static final int VALUE;

    static {
        VALUE = 0;
        new Constants4();
    }

    private Constants4() {
    }
}
