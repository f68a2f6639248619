/*
 * Adapts two game screen renderers to one three-argument function whose arguments are a content
 * owner, the composer state and an integer flags value. Kind 0, set by the callbacks constructor,
 * renders the archive web view, and kind 1, set by the Game constructor, renders one game's web
 * view content. Each branch unboxes the third argument, so a null there throws
 * NullPointerException.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameScreenKt;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction3 implements TriFunction {

    public final int kind;
    public final Object data;
    public final Function1 block;
    public final ScreenState scope;

    public SwitchFunction3(Game data, Function1 block, ScreenState scope) {
        this.kind = 1;
        this.data = data;
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        int i = this.kind;
        Object data = this.data;
        switch (i) {
            case 0:
                PagerCallbacks callbacks = (PagerCallbacks) data;
                ContentOwner owner = (ContentOwner) obj1;
                ComposerState state = (ComposerState) obj2;
                int flags = ((Integer) obj3).intValue();
                // On this path the data field holds the pager callbacks and is passed after the
                // block, whereas the game branch passes its data first.
                return GameArchiveScreenKt.renderArchiveWebView((Function1) block, callbacks, scope, owner, state, flags);
            default:
                Game game = (Game) data;
                ContentOwner chunk = (ContentOwner) obj1;
                ComposerState state2 = (ComposerState) obj2;
                int flags2 = ((Integer) obj3).intValue();
                return GameScreenKt.GameWebViewContent(game, (Function1) block, scope, chunk, state2, flags2);
        }
    }

    public SwitchFunction3(Function1 block, PagerCallbacks callbacks, ScreenState state) {
        this.kind = 0;
        this.block = block;
        this.data = callbacks;
        this.scope = state;
    }
}
