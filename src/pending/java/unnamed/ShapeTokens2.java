/*
 * Constant holder pairing a 40.0F corner radius with the CornerFull shape key, both fixed when the
 * class initialises.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class ShapeTokens2 {
    public static final ShapeTokens2 INSTANCE = new ShapeTokens2();
    public static final float cornerRadius;
    public static final ShapeKeyTokens shape;

    static {
        ColorTokens companion = ThemeTokens.companion;
        cornerRadius = 40.0F;
        shape = ShapeKeyTokens.CornerFull;
    }

    private ShapeTokens2() {
    }
}
