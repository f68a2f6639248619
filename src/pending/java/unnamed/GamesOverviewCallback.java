/*
 * One-argument function bound to a games overview fragment. Kind 0 passes a Resource to
 * handleGamesResource, and every other kind treats the argument as a clicked Game.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.content.model.wrapper.Resource;
import com.valnedor.sg.channel8news.ui.main.games.GamesOverviewFragment;

import kotlin.jvm.functions.Function1;

public final class GamesOverviewCallback implements Function1 {
    public final int kind;
    public final GamesOverviewFragment fragment;

    public GamesOverviewCallback(GamesOverviewFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument's runtime type must match kind, since a mismatched cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return GamesOverviewFragment.handleGamesResource(this.fragment, (Resource) p0);
            default:
        }

        // Reached for every kind except 0, after the empty default branch falls out of the switch.
        return GamesOverviewFragment.onGameClicked(this.fragment, (Game) p0);

    }
}
