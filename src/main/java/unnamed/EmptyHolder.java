/*
 * Stateless singleton reachable only through INSTANCE, because the constructor is private.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
