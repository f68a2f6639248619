/*
 * Final class with a private constructor and one eagerly created shared INSTANCE.
 */
package unnamed;

public final class Singleton2 {
    public static final Singleton2 INSTANCE = new Singleton2();

    private Singleton2() {
    }
}
