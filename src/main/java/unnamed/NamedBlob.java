/*
 * Pairs a name with a byte array, storing the array reference exactly as passed, without copying.
 */
package unnamed;

public final
class NamedBlob {
    public final String name;
    public final byte[] bytes;
    public NamedBlob(String name, byte[] bytes) {
        this.name =name;
        this.bytes =bytes;
    }
}
