/*
 * Stateless singleton; the private constructor keeps INSTANCE the only instance created here.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
