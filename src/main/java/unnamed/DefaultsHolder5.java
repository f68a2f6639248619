/*
 * Stateless class; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class DefaultsHolder5 {
    public DefaultsHolder5(int marker) {
        this();
    }

    private DefaultsHolder5() {
    }
}
