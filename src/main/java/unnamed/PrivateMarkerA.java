/*
 * Stateless final class whose public int constructor ignores its argument entirely.
 */
package unnamed;

public final class PrivateMarkerA {
    public PrivateMarkerA(int i) {
        this();
    }

    private PrivateMarkerA() {}
}
