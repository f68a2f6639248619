/*
 * Singleton with a private constructor; its static block reads ThemeTokens.colors and
 * TypographyKeyTokens.TitleLarge, which makes both classes initialize when this one does.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public final class TypographyTokens {
    public static final TypographyTokens INSTANCE = new TypographyTokens();

    static {
        ColorTokens colorTokens = ThemeTokens.colors;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.TitleLarge;
    }

    private TypographyTokens() {
    }
}
