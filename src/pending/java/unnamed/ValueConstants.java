/*
 * Shared constants set once at class load: a default ValueConfig built from 0, and the ints 1 and
 * 2.
 */
package unnamed;

public abstract class ValueConstants {
    public static final ValueConfig DEFAULT;
    public static final int FIRST;
    public static final int SECOND;

    static {
        ValueConfig defaultParams = new ValueConfig(0);
        DEFAULT = defaultParams;
        FIRST = 1;
        SECOND = 2;
    }
}
