/*
 * Adapts three static GameLevelsFragment functions to Function2, picked by kind. Kind 0 handles a
 * level selection from a difficulty and a level. Kind 1 and any other kind pass a ComposerState
 * and an Integer to composeContent or composeLevelsScreen. The two-argument constructor fixes kind
 * at 0.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.GameDifficulty;
import com.valnedor.sg.channel8news.content.model.GameLevel;
import com.valnedor.sg.channel8news.content.model.LeveledGame;
import com.valnedor.sg.channel8news.ui.main.games.GameLevelsFragment;

public final class GameLevelsCallback implements Function2 {
    public final int kind;
    public final GameLevelsFragment fragment;
    public final LeveledGame game;

    public GameLevelsCallback(LeveledGame game, GameLevelsFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
        this.game = game;
    }

    public GameLevelsCallback(LeveledGame game, GameLevelsFragment fragment, int kind) {
        this.kind = kind;
        this.game = game;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Argument order differs by case: selection passes the fragment before the game,
                // while both compose cases pass the game first.
                return GameLevelsFragment.onLevelSelected(this.fragment, this.game, (GameDifficulty) obj, (GameLevel) obj2);
            case 1:
                return GameLevelsFragment.composeContent(this.game, this.fragment, (ComposerState) obj, (Integer) obj2);
            default:
                return GameLevelsFragment.composeLevelsScreen(this.game, this.fragment, (ComposerState) obj, (Integer) obj2);
        }
    }
}
