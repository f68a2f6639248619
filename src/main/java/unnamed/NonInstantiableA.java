/*
 * A final class with no state; its public constructor ignores the int argument.
 */
package unnamed;

public final class NonInstantiableA {
    private NonInstantiableA() {
    }

    public NonInstantiableA(int i) {
        this();
    }
}
