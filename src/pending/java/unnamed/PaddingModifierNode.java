/*
 * Layout node that measures its child with its four paddings removed from the constraints, then
 * reports the child's size plus that padding.
 */
package unnamed;

public final class PaddingModifierNode extends ModifierNode implements androidx.compose.ui.node.f {

    public float leftPadding;
    public float topPadding;
    public float rightPadding;
    public float bottomPadding;
    public boolean isEnabled;

    @Override
    public final MeasureOutput h(androidx.compose.ui.layout.m scope, MeasurableNode measurable, long constraints) {
        int left = scope.E(this.leftPadding);
        int horizontal = scope.E(this.rightPadding) + left;
        int top = scope.E(this.topPadding);
        int vertical = scope.E(this.bottomPadding) + top;
        // For example, E results of 4 and 6 give horizontal = 10, so a child 100 wide reports 110,
        // which constrainWidth then clamps to the original constraints.
        androidx.compose.ui.layout.q placeable = measurable.measure(ConstraintsMath.offset(-horizontal, constraints, -vertical));
        return androidx.compose.ui.layout.m.h0(scope, ConstraintsMath.constrainWidth(placeable.a_3 + horizontal, constraints),
                ConstraintsMath.constrainHeight(placeable.b + vertical, constraints), new LambdaWrapper(16, this, placeable));
    }
}
