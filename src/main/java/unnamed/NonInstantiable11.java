/*
 * Final class whose only public constructor takes an int, ignores it and delegates to the private
 * no-argument one.
 */
package unnamed;

public final class NonInstantiable11 {
    private NonInstantiable11() {
    }

    public NonInstantiable11(int i) {
        this();
    }
}
