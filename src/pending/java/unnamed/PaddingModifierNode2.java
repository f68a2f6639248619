/*
 * Layout node that measures its child inside padding. It reads four paddings, with left and right
 * depending on layout direction, and rejects any negative side. It shrinks the incoming
 * constraints by the total horizontal and vertical padding, reports the child size plus padding
 * clamped to the constraints, and places the child at the left and top padding offset.
 */
package unnamed;

public final class PaddingModifierNode2 extends ModifierNode implements androidx.compose.ui.node.f {
    public PaddingInsets padding;

    @Override
    public final MeasureOutcome h(androidx.compose.ui.layout.m measureScope, MeasurableChild measurable, long j) {
        float f = this.padding.calculateLeftPadding(measureScope.getLayoutDirection());
        float f2 = this.padding.calculateTopPadding();
        float region = this.padding.calculateRightPadding(measureScope.getLayoutDirection());
        float k = this.padding.calculateBottomPadding();
        int i = 3;
        boolean z = DpComparison.compare(f, 0.0f) >= 0;
        boolean z2 = DpComparison.compare(f2, 0.0f) >= 0;
        boolean z3 = DpComparison.compare(region, 0.0f) >= 0;
        boolean z4 = DpComparison.compare(k, 0.0f) >= 0;
        if (!(z & z2 & z3 & z4)) {
            PreconditionErrors.raise("Padding must be non-negative");
        }
        int horizontal = measureScope.E(f);
        int horizontal2 = measureScope.E(region) + horizontal;
        int vertical = measureScope.E(f2);
        int vertical2 = measureScope.E(k) + vertical;
        // If left 4, right 6, top 2 and bottom 0 convert to those integers, the constraints shrink
        // by 10 in width and 2 in height, and a 50×20 child reports 60×22 where the constraints
        // allow.
        androidx.compose.ui.layout.q placeable = measurable.measure(ConstraintsMath.offset(-horizontal2, j, -vertical2));
        int start = ConstraintsMath.constrainWidth(placeable.a_3 + horizontal2, j);
        int top = ConstraintsMath.constrainHeight(placeable.b + vertical2, j);
        return androidx.compose.ui.layout.m.h0(measureScope, start, top, new PlaceAtOffset(horizontal, vertical, i, placeable));
    }
}
