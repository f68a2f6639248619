/*
 * Stateless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package unnamed;

public final class ConstructorMarker2 {
    private ConstructorMarker2() {
    }

    public ConstructorMarker2(int i) {
        this();
    }
}
