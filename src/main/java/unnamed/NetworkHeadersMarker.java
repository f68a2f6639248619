/*
 * Marker type with no state; its public constructor ignores the int argument.
 */
package unnamed;

public final class NetworkHeadersMarker {

    public NetworkHeadersMarker(int marker) {
        this();
    }

    private NetworkHeadersMarker() {
    }
}
