/*
 * Defines fixed sizing tokens for a round button: a size of 40, a fully rounded corner shape,
 * paddings of 8 and 24, and an icon padding and gap of 4. All of them are set once in the static
 * initializer.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

final class RoundButtonTokens {
    public static final RoundButtonTokens Instance = new RoundButtonTokens();

    private RoundButtonTokens() {
    }

    public static final float fabSize;

    public static final ShapeKeyTokens cornerShape;

    public static final float smallPadding;
    public static final float largePadding;
    public static final float iconPadding;
    public static final float iconGap;

    static {
        // Reading the companion makes sure the dimension class is initialized first
        DimensionCompanion dimensionCompanion = Dimension.Companion;
        fabSize = 40.0F;
        // CornerFull picks the fully rounded corner key from the material3 shape tokens.
        cornerShape = ShapeKeyTokens.CornerFull;
        smallPadding = 8.0F;
        largePadding = 24.0F;
        iconPadding = 4.0F;
        iconGap = 4.0F;
    }
}
