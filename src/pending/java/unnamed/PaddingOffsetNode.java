/*
 * Compose layout node that pads its child by the insets not yet consumed, measures the child in
 * shrunken constraints and places it offset. wrap combines incoming insets with the stored ones.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;

public class PaddingOffsetNode extends InsetsModifierNodeBase implements LayoutModifierNode {
    public LayoutInsets wrapped;

    public PaddingOffsetNode(LayoutInsets layoutInsets) {
        this.wrapped = layoutInsets;
    }

    @Override
    public final LayoutInsets wrap(LayoutInsets layoutInsets) {
        return new CombinedInsets(layoutInsets, this.wrapped);
    }

    @Override
    public final void onReset() {
        super.onReset();
        BackPressRegistrar.refreshNode(this);
    }

    @Override
    public final LayoutResult measure(MeasureScope measureScope, MeasurableChild measurable, long j) {
        // Each side is the current inset minus the consumed one, e.g. current left 48 and consumed
        // 16 gives 32.
        int left = currentInsets.getLeft(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getLeft(measureScope, measureScope.getLayoutDirection());
        int top = currentInsets.getTop(measureScope) - consumedInsets.getTop(measureScope);
        int right = currentInsets.getRight(measureScope, measureScope.getLayoutDirection()) - consumedInsets.getRight(measureScope, measureScope.getLayoutDirection());
        int bottom = currentInsets.getBottom(measureScope) - consumedInsets.getBottom(measureScope);
        // Constraints shrink by the summed horizontal and vertical padding before the child is
        // measured.
        Placeable placeable = measurable.measure(ConstraintsUtils.offset(-(left + right), j, -(top + bottom)));
        // The reported size is the child size plus padding, clamped into the original constraints;
        // the placement block gets left and top.
        return MeasureScope.h0(measureScope, ConstraintsUtils.constrainWidth(placeable.a_3 + left + right, j), ConstraintsUtils.constrainHeight(placeable.b + top + bottom, j), new InsetsPlacementBlock(left, top, 0, placeable));
    }
}
