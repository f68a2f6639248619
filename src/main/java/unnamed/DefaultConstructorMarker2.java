/*
 * Holds no state; the public int constructor ignores its argument and delegates to the private
 * constructor.
 */
package unnamed;

public final class DefaultConstructorMarker2 {
    public DefaultConstructorMarker2(int i) {
        this();
    }

    private DefaultConstructorMarker2() {
    }
}
