/*
 * A stateless class whose single shared instance lives in INSTANCE; the private constructor blocks
 * other instances.
 */
package unnamed;

public final class Singleton4 {
    public static final Singleton4 INSTANCE = new Singleton4();

    private Singleton4() {
    }
}
