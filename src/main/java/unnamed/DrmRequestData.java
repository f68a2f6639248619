/*
 * Pairs a request payload byte array with a URL string in two final public fields, storing the
 * array reference as passed.
 */
package unnamed;

public final class DrmRequestData {
    public final byte[] data;
    public final String url;

    public DrmRequestData(byte[] data, String url) {
        this.data = data;
        this.url = url;
    }
}
