/*
 * Sizes a layout child to a fraction of the incoming maximum constraints. On each axis it either
 * pins the minimum and maximum to the fraction-scaled size or passes the incoming range through
 * unchanged. It then measures the child once with the resulting constraints. The measure result is
 * built from the child's placeable, with placement handed to a PlacementBlock holding that
 * placeable.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class FractionalSizeModifier extends ModifierNode implements androidx.compose.ui.node.f {
    /**
     * A Vertical direction leaves width untouched, Horizontal leaves height untouched, and any
     * other value scales both axes.
     */
    public Direction direction;
    /**
     * Multiplier applied to the maximum constraint on each affected axis, then rounded to the
     * nearest pixel.
     */
    public float fraction;

    // On each axis the direction allows, the size is fixed to the fraction of the max constraint, kept within the bounds.
    @Override // androidx.compose.ui.node.f
    public final MeasureResult h(androidx.compose.ui.layout.m MeasuredResult, Measurable Measurable, long constraints) {
        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;
        // An unbounded maximum cannot be scaled, so in that case the incoming width range is kept
        // as it is.
        if (ConstraintsUtil.hasBoundedWidth(constraints) && this.direction != Direction.Vertical) {
            // Example: max 400, min 250, fraction 0.5 gives 200, which is raised to 250; that fits
            // under 400, so the width is fixed at exactly 250. With fraction 1.5, 600 is cut down
            // to 400.
            int width = Math.round(ConstraintsUtil.maxWidth(constraints) * this.fraction);
            int lowerWidth = ConstraintsUtil.minWidth(constraints);
            int upperWidth = ConstraintsUtil.maxWidth(constraints);
            if (width < lowerWidth) {
                width = lowerWidth;
            }
            if (width <= upperWidth) {
                upperWidth = width;
            }
            minWidth = upperWidth;
            maxWidth = upperWidth;
        } else {
            minWidth = ConstraintsUtil.minWidth(constraints);
            maxWidth = ConstraintsUtil.maxWidth(constraints);
        }
        // Applies the same test to height: it must be bounded and the direction must not be
        // Horizontal.
        if (ConstraintsUtil.hasBoundedHeight(constraints) && this.direction != Direction.Horizontal) {
            int height = Math.round(ConstraintsUtil.maxHeight(constraints) * this.fraction);
            int lowerHeight = ConstraintsUtil.minHeight(constraints);
            int upperHeight = ConstraintsUtil.maxHeight(constraints);
            if (height < lowerHeight) {
                height = lowerHeight;
            }
            // Same clamp as width: a value above the maximum is lowered to it, and min and max are
            // then set equal.
            int clamped = height <= upperHeight ? height : upperHeight;
            minHeight = clamped;
            maxHeight = clamped;
        } else {
            minHeight = ConstraintsUtil.minHeight(constraints);
            maxHeight = ConstraintsUtil.maxHeight(constraints);
        }
        // The child is measured once, with the computed constraints.
        final androidx.compose.ui.layout.q placeable = Measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        // The result is built from the placeable's two measured fields, and placement is delegated
        // to a PlacementBlock that holds the placeable.
        return androidx.compose.ui.layout.m.h0(MeasuredResult, placeable.a_3, placeable.b, new PlacementBlock(placeable, 3));
    }

}
