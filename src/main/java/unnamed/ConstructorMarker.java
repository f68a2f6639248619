/*
 * Stateless final class; the public constructor ignores its int argument and delegates to the
 * private one.
 */
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(int i) {
        this();
    }
}
