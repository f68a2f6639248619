/*
 * Provides a singleton and a shared offset value named zeroOffset, built once at class load by
 * OffsetFactory.newOffsetValue.
 */
package unnamed;

public final class OffsetDefaults {
    public static final OffsetDefaults instance;
    public static final OffsetValue zeroOffset;

    static {
        instance = new OffsetDefaults();
        zeroOffset = OffsetFactory.newOffsetValue();
    }

    private OffsetDefaults() {
    }
}
