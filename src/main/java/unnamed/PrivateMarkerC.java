/*
 * Stateless final class; its int argument is dropped before the private constructor.
 */
package unnamed;

public final class PrivateMarkerC {
    public PrivateMarkerC(int i) {
        this();
    }

    private PrivateMarkerC() {}
}
