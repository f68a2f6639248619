/*
 * Public constructor ignores its int and delegates to the private no-argument one.
 */
package unnamed;

public final class PrivateConstructorMarker2 {
    public PrivateConstructorMarker2(int i) {
        this();
    }

    private PrivateConstructorMarker2() {
    }
}
