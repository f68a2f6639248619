/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class RegistryHolder2 {
    public RegistryHolder2(int marker) {
        this();
    }

    private RegistryHolder2() {
    }
}
