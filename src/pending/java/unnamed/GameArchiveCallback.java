/*
 * Two-argument callback that unpacks a composer state and an integer change mask. It forwards
 * them, together with the captured game and fragment, to one of two static fragment methods: kind
 * 0 selects renderArchiveScreen, and every other kind selects composeArchiveContent.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.ui.main.games.GameArchiveFragment;

public final class GameArchiveCallback implements BinaryFunction {
    public final GameArchiveFragment fragment;
    public final Game game;
    public final int kind;

    public GameArchiveCallback(int kind, Game game, GameArchiveFragment fragment) {
        this.kind = kind;
        this.game = game;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerState composer = (ComposerState) composerArg;
        // Unboxing throws NullPointerException if the second argument is null, and the first cast
        // fails on any non-ComposerState argument.
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                return GameArchiveFragment.renderArchiveScreen(this.game, this.fragment, composer, changed);
            default:
                return GameArchiveFragment.composeArchiveContent(this.game, this.fragment, composer, changed);
        }
    }
}
