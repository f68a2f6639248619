/*
 * Holds a default scale of 2.0f, set in a static initializer that first reads Dimension.Companion.
 */
package unnamed;

public abstract class FloatConstants2 {
    public static final float DEFAULT_SCALE;
    
    static {
        final DimensionCompanion companion = Dimension.Companion;
        DEFAULT_SCALE = 2.0f;
    }
}
