/*
 * Non-instantiable singleton exposing a trailing and a regular icon size, both assigned the
 * literal 24.0f once in the static initializer; INSTANCE is the only object because the
 * constructor is private.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class IconDefaults {
    public static final IconDefaults INSTANCE = new IconDefaults();
    public static final float iconSize;
    public static final float trailingIconSize;

    static {
        ComponentTokens tokens = ComponentTokens.INSTANCE;
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface;
        tokens.getClass();
        ColorTokens colorTokens = ThemeTokens.DEFAULT;
        ShapeKeyTokens shapeKeyTokens = ShapeKeyTokens.CornerFull;
        tokens.getClass();
        tokens.getClass();
        tokens.getClass();
        trailingIconSize = 24.0f;
        tokens.getClass();
        iconSize = 24.0f;
    }

    private IconDefaults() {
    }
}
