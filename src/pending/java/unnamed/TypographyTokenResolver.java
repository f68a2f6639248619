/*
 * Resolves Material typography tokens to text styles taken from the typography set currently
 * provided in composition. LocalTypography is the composition-local key used to read that set.
 * resolveTypography maps each token, by its enum ordinal, to one field of the set.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypographyTokenResolver {
    /**
     * Key through which resolveTypography reads the current TypographySet.
     */
    public static final ViewLocalKey LocalTypography = new ViewLocalKey(new SerializerFactory7(23));

    public static final TextStyleSpec resolveTypography(TypographyKeyTokens typographyKeyTokens, ComposerState composerState) {
        LocalEntry localEntry = CompositionLocals.current;
        // The set is consumed from the given composer state, so this must run while that
        // composition is active.
        TypographySet typography = (TypographySet) ((ComposerStateImpl) composerState).consume(LocalTypography);
        // The mapping depends on enum ordinals, so reordering or inserting TypographyKeyTokens
        // constants would quietly select different styles. Ordinals 0 to 14 cover body, display,
        // headline, label and title, each in Large, Medium, Small order.
        switch (typographyKeyTokens.ordinal()) {
            case 0:
                return typography.bodyLarge;
            case 1:
                return typography.bodyMedium;
            case 2:
                return typography.bodySmall;
            case 3:
                return typography.displayLarge;
            case 4:
                return typography.displayMedium;
            case 5:
                return typography.displaySmall;
            case 6:
                return typography.headlineLarge;
            case 7:
                return typography.headlineMedium;
            case 8:
                return typography.headlineSmall;
            case 9:
                return typography.labelLarge;
            case 10:
                return typography.labelMedium;
            case 11:
                return typography.labelSmall;
            case 12:
                return typography.titleLarge;
            case 13:
                return typography.titleMedium;
            case 14:
                return typography.titleSmall;
            case 15:
                // Ordinals 15 to 29 repeat the same order for the emphasized variants; for
                // example, ordinal 22 gives headlineMediumEmphasized.
                return typography.bodyLargeEmphasized;
            case 16:
                return typography.bodyMediumEmphasized;
            case 17:
                return typography.bodySmallEmphasized;
            case 18:
                return typography.displayLargeEmphasized;
            case 19:
                return typography.displayMediumEmphasized;
            case 20:
                return typography.displaySmallEmphasized;
            case 21:
                return typography.headlineLargeEmphasized;
            case 22:
                return typography.headlineMediumEmphasized;
            case 23:
                return typography.headlineSmallEmphasized;
            case 24:
                return typography.labelLargeEmphasized;
            case 25:
                return typography.labelMediumEmphasized;
            case 26:
                return typography.labelSmallEmphasized;
            case 27:
                return typography.titleLargeEmphasized;
            case 28:
                return typography.titleMediumEmphasized;
            case 29:
                return typography.titleSmallEmphasized;
            // Any ordinal past 29 is passed to the no-branch error helper.
            default:
                ModeDispatcher2.throwNoWhenBranch();
                return null;
        }
    }
}
