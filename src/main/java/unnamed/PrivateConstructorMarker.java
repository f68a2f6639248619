/*
 * The public int constructor delegates to the private no-argument one and ignores its argument.
 */
package unnamed;

public final class PrivateConstructorMarker {
    public PrivateConstructorMarker(int i) {
        this();
    }

    private PrivateConstructorMarker() {}
}
