/*
 * Draw node that passes each draw scope to callback, which must be set before any draw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OnDrawLambdaNode extends ModifierNode implements DrawNode {

    public Function1 callback;

    @Override
    public final void onDraw(DrawingScope scope) {
        this.callback.invoke(scope);
    }
}
