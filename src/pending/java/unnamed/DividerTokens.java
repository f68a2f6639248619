/*
 * Divider design tokens. The color role is the scheme's outline variant, and the opacity is fixed
 * at 1.0 when the class is initialized.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class DividerTokens {
    public static final DividerTokens INSTANCE = new DividerTokens();
    public static final ColorSchemeKeyTokens outlineVariant = ColorSchemeKeyTokens.OutlineVariant;
    public static final float opacity;

    static {
        ColorTokens colorTokens = ThemeTokens.Companion;
        opacity = 1.0F;
    }

    private DividerTokens() {
    }
}
