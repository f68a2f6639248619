/*
 * Final class whose public constructor ignores its int argument and delegates to the private
 * no-argument constructor.
 */
package unnamed;

public final class NonInstantiable7 {
    public NonInstantiable7(int marker) {
        this();
    }

    private NonInstantiable7() {
    }
}
