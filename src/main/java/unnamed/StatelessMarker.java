/*
 * Holds no state; the int constructor ignores its argument and delegates to the private one.
 */
package unnamed;

public final class StatelessMarker {
    private StatelessMarker() {
    }

    public StatelessMarker(int i) {
        this();
    }
}
