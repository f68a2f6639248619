/*
 * Holds a flags constant whose default is zero, assigned in a static initializer.
 */
package unnamed;

public abstract class Defaults11 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        System.lineSeparator().getClass();
    }
}
