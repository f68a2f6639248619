/*
 * Adapts a one-argument call into a call on one of three compose functions, passing the stored
 * callback and MutableState along with the argument. The kind value picks both the target and the
 * cast applied to the argument.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.PostMessageData;
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContentKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameScreenKt;

import kotlin.jvm.functions.Function1;

public final class ComposeMessageLambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState scope;

    /**
     * This constructor always sets kind 0, the FastPagerContentKt target that expects a String
     * argument.
     */
    public ComposeMessageLambda(MutableState mutableState, Function1 function1) {
        this.kind = 0;
        this.scope = mutableState;
        this.callback = function1;
    }

    public ComposeMessageLambda(Function1 function1, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.scope = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 passes scope before callback, while the other kinds pass callback first. An
        // argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return FastPagerContentKt.clearAndInvoke$lambda$20(this.scope, this.callback, (String) obj);
            case 1:
                return GameArchiveScreenKt.GameArchiveScreen_zQaFcHo$lambda$14$lambda$13$lambda$12(this.callback, this.scope, (PostMessageData) obj);
            default:
                return GameScreenKt.GameScreen$lambda$7$lambda$6(this.callback, this.scope, (PostMessageData) obj);
        }
    }
}
