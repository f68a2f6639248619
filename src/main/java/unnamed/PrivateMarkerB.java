/*
 * Stateless final class; the int constructor discards its argument and delegates.
 */
package unnamed;

public final class PrivateMarkerB {
    public PrivateMarkerB(int i) {
        this();
    }

    private PrivateMarkerB() {}
}
