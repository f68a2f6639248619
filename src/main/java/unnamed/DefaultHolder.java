/*
 * Provides one shared DefaultHolder; the private constructor prevents any other instance.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
