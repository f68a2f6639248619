/*
 * Final class whose public int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class NonInstantiable {

    public NonInstantiable(int i) {
        this();
    }

    private NonInstantiable() {
    }
}
