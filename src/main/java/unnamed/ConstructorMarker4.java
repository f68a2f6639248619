/*
 * Stateless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package unnamed;

public final class ConstructorMarker4 {
    private ConstructorMarker4() {
    }

    public ConstructorMarker4(int i) {
        this();
    }
}
