/*
 * Reports whether a packed size, read fresh from the provider on each call, differs from one fixed
 * packed constant.
 */
package unnamed;

public final class SpecifiedSizeCheck implements Supplier2 {
    public final int mode;
    public final PackedSizeProvider size;

    public SpecifiedSizeCheck(PackedSizeProvider size, int mode) {
        this.mode = mode;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        // Sign bits are masked off before comparing with the packed "unspecified" value.
        switch (mode) {
            // Both cases run the same test, so mode does not change the result.
            case 0:
                return (0x7fffffff7fffffffL & this.size.packedSize()) != 9205357640488583168L;
            default:
                return (0x7fffffff7fffffffL & this.size.packedSize()) != 9205357640488583168L;
        }
    }
}
