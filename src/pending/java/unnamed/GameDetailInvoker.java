/*
 * Two-argument callback that holds a game, a fragment and a title and, when invoked, passes them
 * with the composer state and an int to one of two static render methods of GameDetailFragment,
 * chosen by the variant given at construction.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.ui.main.games.GameDetailFragment;

public final class GameDetailInvoker implements TwoArgCallback {
    public final Game game;
    public final GameDetailFragment fragment;
    public final String title;
    public final int variant;

    public GameDetailInvoker(Game game, GameDetailFragment fragment, String str, int i) {
        this.variant = i;
        this.game = game;
        this.fragment = fragment;
        this.title = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Variant 0 renders the game screen; every other value renders the themed content.
        switch (this.variant) {
            case 0:
                GameDetailFragment gameDetailFragment = this.fragment;
                String str = this.title;
                // p0 must be a ComposerState and p1 an Integer; another type throws
                // ClassCastException and a null p1 throws NullPointerException on unboxing.
                return GameDetailFragment.renderGameScreen(this.game, gameDetailFragment, str, (ComposerState) p0, ((Integer) p1).intValue());
            default:
                GameDetailFragment gameDetailFragment2 = this.fragment;
                String str2 = this.title;
                return GameDetailFragment.renderAppThemeContent(this.game, gameDetailFragment2, str2, (ComposerState) p0, ((Integer) p1).intValue());
        }
    }
}
