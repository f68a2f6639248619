/*
 * The public int constructor ignores its argument and calls the private one.
 */
package unnamed;

public final class NonInstantiable9 {
    public NonInstantiable9(int serializationConstructorMarker) {
        this();
    }

    private NonInstantiable9() {
    }
}
