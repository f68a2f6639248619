/*
 * A final class with no state; its public constructor ignores the int argument.
 */
package unnamed;

public final class NonInstantiableB {
    private NonInstantiableB() {
    }

    public NonInstantiableB(int i) {
        this();
    }
}
