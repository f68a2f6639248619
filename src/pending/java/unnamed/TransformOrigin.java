/*
 * Holds a transform origin as one packed long, and compares, hashes and prints by that long alone.
 * Center is packed from 0.5 and 0.5 by OffsetHelper.packOffset when the class initializes.
 */
package unnamed;

public final class TransformOrigin
{
    public final long packedValue;
    public static final TransformOriginCompanion Companion;
    public static final long Center;
    
    static {
        Companion = new TransformOriginCompanion(0);
        Center = OffsetHelper.packOffset(0.5f, 0.5f);
    }
    
    public TransformOrigin(long packedValue) {
        super();
        this.packedValue = packedValue;
    }
    
    /**
     * Static forms compare or print a raw packed long without first wrapping it in a
     * TransformOrigin.
     */
    public static final boolean packedValuesEqual(final long n, final long n2) {
        return n == n2;
    }
    
    public static String packedToString(final long n) {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransformOrigin(packedValue=");
        // The raw long is printed in decimal, not unpacked, so Center prints as its packed number.
        sb.append(n);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof TransformOrigin && this.packedValue == ((TransformOrigin)o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return packedToString(packedValue);
    }
}
