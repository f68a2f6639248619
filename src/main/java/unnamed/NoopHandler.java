/*
 * Stateless singleton; the private constructor leaves INSTANCE as the shared object.
 */
package unnamed;

public final class NoopHandler {
    public static final NoopHandler INSTANCE = new NoopHandler();

    private NoopHandler() {}
}
