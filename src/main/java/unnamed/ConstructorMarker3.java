/*
 * Stateless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package unnamed;

public final class ConstructorMarker3 {
    private ConstructorMarker3() {
    }

    public ConstructorMarker3(int i) {
        this();
    }
}
