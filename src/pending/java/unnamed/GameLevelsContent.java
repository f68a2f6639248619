/*
 * Adapts one of two composable screen functions to a two-argument function, picked by which
 * constructor builds it. Both constructors take the same four values in a different parameter
 * order, and that order alone sets variant. invoke casts its arguments to a ComposerState and an
 * Integer and forwards them, with the stored callbacks, colors and title, to the selected
 * function.
 */
package unnamed;

import com.valnedor.sg.channel8news.ui.main.compose.AppColors;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameLevelsScreenKt;

public final class GameLevelsContent implements Function2 {

    public final int variant;

    public final AppColors colors;

    public final Supplier2 onAction;

    public final Supplier2 onSelect;

    public final String title;

    /**
     * Colors-first order sets variant 1, so invoke calls LevelsHeader.
     */
    public GameLevelsContent(AppColors appColors, Supplier2 onSelect, String title, Supplier2 onAction) {
        this.variant = 1;
        this.colors = appColors;
        this.onSelect = onSelect;
        this.title = title;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposerState composerState = (ComposerState) obj;
                int intValue = ((Integer) obj2).intValue();
                return GameLevelsScreenKt.LevelsContent(this.onSelect, this.colors, this.title, this.onAction, composerState, intValue);
            default:
                ComposerState composerState2 = (ComposerState) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GameLevelsScreenKt.LevelsHeader(this.onSelect, this.colors, this.title, this.onAction, composerState2, intValue2);
        }
    }

    /**
     * Callback-first order sets variant 0, so invoke calls LevelsContent; swapping the first two
     * arguments changes which function runs.
     */
    public GameLevelsContent(Supplier2 onSelect, AppColors appColors, String title, Supplier2 onAction) {
        this.variant = 0;
        this.onSelect = onSelect;
        this.colors = appColors;
        this.title = title;
        this.onAction = onAction;
    }
}
