/*
 * Public int constructor only delegates to the private empty one and ignores its argument.
 */
package unnamed;

public final class NonInstantiable10 {
    public NonInstantiable10(int i) {
        this();
    }

    private NonInstantiable10() {
    }
}
