/*
 * Holds a shared companion built with 0, and three long constants assigned 1, 2 and 3 in a static
 * block.
 */
package unnamed;

public abstract class Constants7 {
    public static final Constants7Companion Companion = new Constants7Companion(0);
    public static final long FIRST_VALUE;
    public static final long SECOND_VALUE;
    public static final long THIRD_VALUE;

    static {
        FIRST_VALUE = 1L;
        SECOND_VALUE = 2L;
        THIRD_VALUE = 3L;
    }
}
