/*
 * Singleton holder of three float defaults, set in the static initializer: a size of 40, and 4 for
 * both stroke width and padding.
 */
package unnamed;

public final class SizeDefaults {
    public static final SizeDefaults INSTANCE = new SizeDefaults();
    public static final float DEFAULT_SIZE_DP;
    public static final float DEFAULT_STROKE_WIDTH;
    public static final float DEFAULT_PADDING;

    static {
        DimensionCompanion dimensionCompanion = Dimension.Companion;
        DEFAULT_SIZE_DP = 40.0f;
        DEFAULT_STROKE_WIDTH = 4.0f;
        DEFAULT_PADDING = 4.0f;
    }

    private SizeDefaults() {
    }
}
