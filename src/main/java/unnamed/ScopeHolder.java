/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class ScopeHolder {

    public ScopeHolder(int marker) {
        this();
    }

    private ScopeHolder() {
    }
}
