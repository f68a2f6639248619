/*
 * Builds the colour and elevation settings for one component from the current theme. colors
 * resolves four colours: the caller's container colour, a content colour derived from it, an
 * unspecified disabled container, and the content colour at 0.38 alpha. Any of the four that is
 * still unspecified is replaced by a palette default. Those defaults are computed on first use and
 * cached on the palette, so later calls with the same palette reuse them. elevation returns three
 * levels, the first from the caller and the other two from tokens.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class ComponentDefaults {
    public static final ComponentDefaults INSTANCE = new ComponentDefaults();

    private ComponentDefaults() {
    }

    public static ComponentColors colors(long containerColor, ComposerScope composer) {
        long contentColor = ColorResolver.contentColorFor(containerColor, composer);
        ColorValues.COMPANION.getClass();
        long disabledContainerColor = ColorValues.UNSPECIFIED;
        long disabledContentColor = ColorValues.copyWithAlpha(0.38F, contentColor);
        LocalValueKey localKey = LocalTokens.holder;
        ThemeAccess.INSTANCE.getClass();
        ColorPalette palette = ThemeAccess.colorScheme(composer);
        ComponentColors defaults = palette.cachedComponentColors;
        // The palette's defaults are built only once per palette object: the container comes from
        // the token, and the content is derived within the palette from that container.
        if (defaults == null) {
            ComponentTokens.INSTANCE.getClass();
            ColorSchemeKeyTokens containerToken = ComponentTokens.CONTAINER_COLOR;
            long defaultContainer = ColorResolver.fromToken(palette, containerToken);
            long defaultContent = ColorResolver.contentColorIn(palette, ColorResolver.fromToken(palette, containerToken));
            long disabledBase = ColorResolver.fromToken(palette, ComponentTokens.DISABLED_CONTAINER_COLOR);
            // The disabled container is the disabled token colour at DISABLED_CONTAINER_ALPHA
            // composited over the normal container colour; the disabled content is the default
            // content at 0.38 alpha.
            long defaultDisabledContainer = ColorMath.compositeOver(ColorValues.copyWithAlpha(ComponentTokens.DISABLED_CONTAINER_ALPHA, disabledBase), ColorResolver.fromToken(palette, containerToken));
            long defaultDisabledContent = ColorValues.copyWithAlpha(0.38F, ColorResolver.contentColorIn(palette, ColorResolver.fromToken(palette, containerToken)));
            // One assignment both caches the new defaults on the palette and keeps them in the
            // local variable.
            defaults = palette.cachedComponentColors = new ComponentColors(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
        }
        // 16L is the packed value of an unspecified color
        long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
        long resolvedContent = contentColor != 16L ? contentColor : defaults.contentColor;
        // disabledContainerColor always holds ColorValues.UNSPECIFIED here, so whenever that
        // constant equals 16L the disabled container comes from the palette defaults.
        long resolvedDisabledContainer = disabledContainerColor == 16L ? defaults.disabledContainerColor : disabledContainerColor;
        long resolvedDisabledContent = disabledContentColor == 16L ? defaults.disabledContentColor : disabledContentColor;
        return new ComponentColors(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
    }

    public static ComponentElevation elevation(float defaultElevation, int mask) {
        // Bit 1 of mask replaces the caller's value with 0.0F; with mask 0, the given
        // defaultElevation is kept.
        if ((mask & 1) != 0) {
            ComponentTokens.INSTANCE.getClass();
            defaultElevation = 0.0F;
        }
        ComponentTokens tokens = ComponentTokens.INSTANCE;
        tokens.getClass();
        tokens.getClass();
        tokens.getClass();
        float secondElevation = ComponentTokens.SECOND_ELEVATION;
        tokens.getClass();
        float thirdElevation = ComponentTokens.THIRD_ELEVATION;
        tokens.getClass();
        LocalValueKey localKey = LocalTokens.holder;
        return new ComponentElevation(defaultElevation, secondElevation, thirdElevation);
    }
}
