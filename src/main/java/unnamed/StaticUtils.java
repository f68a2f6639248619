/*
 * Final class whose one public constructor ignores its int and delegates privately.
 */
package unnamed;

public final class StaticUtils {
    private StaticUtils() {
    }

    public StaticUtils(int i) {
        this();
    }
}
