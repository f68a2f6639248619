/*
 * Measures its measurable once with the incoming constraints. It builds the result from two values
 * of the placeable plus a LambdaWrapper holding this node and that placeable, and reports itself
 * as not traversable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LookaheadModifierNode extends ModifierNode implements androidx.compose.ui.node.f {
    public Function1 measureAction;
    public boolean shouldRemeasure;

    @Override
    public final boolean isTraversable() {
        return false;
    }

    @Override
    public final LayoutResult h(androidx.compose.ui.layout.m scope, LayoutMeasurable measurable, long constraints) {
        androidx.compose.ui.layout.q placeable = measurable.measure(constraints);
        return androidx.compose.ui.layout.m.h0(scope, placeable.a_3, placeable.b, new LambdaWrapper(15, this, placeable));
    }
}
