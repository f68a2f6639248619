/*
 * Exposes one shared instance of a class that cannot be constructed elsewhere.
 */
package unnamed;

public final class Singleton3 {
    public static final Singleton3 INSTANCE = new Singleton3();

    private Singleton3() {
    }
}
