/*
 * Holds placeables and measurements captured from a layout pass and, when invoked with a placement
 * scope, positions them. The base and start placeables go at the origin. The center placeable is
 * offset by the difference between the left and right insets, and the bottom and label placeables
 * are positioned relative to topOffset. The label is skipped when padding is null. The call
 * returns oab.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Places the children; the center one is centered horizontally within the insets.
 */
public final class FirstBaselinePlacement implements Function1 {
    public final androidx.compose.ui.layout.q basePlaceable;
    public final androidx.compose.ui.layout.q startPlaceable;
    public final androidx.compose.ui.layout.q centerPlaceable;
    public final int totalWidth;
    public final InsetsProvider alignmentLine;
    public final LayoutScope density;
    public final int topOffset;
    public final int centerOffset;
    public final androidx.compose.ui.layout.q bottomPlaceable;
    public final LabelOffset padding;
    public final androidx.compose.ui.layout.q labelPlaceable;
    public final Integer labelBaseline;

    public FirstBaselinePlacement(
            androidx.compose.ui.layout.q basePlaceable,
            androidx.compose.ui.layout.q startPlaceable,
            androidx.compose.ui.layout.q centerPlaceable,
            int totalWidth,
            InsetsProvider alignmentLine,
            LayoutScope density,
            int topOffset,
            int centerOffset,
            androidx.compose.ui.layout.q bottomPlaceable,
            LabelOffset padding,
            androidx.compose.ui.layout.q labelPlaceable,
            Integer labelBaseline) {
        this.basePlaceable = basePlaceable;
        this.startPlaceable = startPlaceable;
        this.centerPlaceable = centerPlaceable;
        this.totalWidth = totalWidth;
        this.alignmentLine = alignmentLine;
        this.density = density;
        this.topOffset = topOffset;
        this.centerOffset = centerOffset;
        this.bottomPlaceable = bottomPlaceable;
        this.padding = padding;
        this.labelPlaceable = labelPlaceable;
        this.labelBaseline = labelBaseline;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) receiver;
        androidx.compose.ui.layout.q.a.g(scope, this.basePlaceable, 0, 0);
        scope.f(this.startPlaceable, 0, 0, 0.0F);
        // Left and right insets are resolved for the current layout direction. With totalWidth
        // 400, a_3 of 100, left 20 and right 0, centerX is (300 + 20 - 0) / 2 = 160, truncated by
        // integer division.
        int centerX = ((this.totalWidth - this.centerPlaceable.a_3) + this.alignmentLine.getLeft(this.density, this.density.getLayoutDirection()) - this.alignmentLine.getRight(this.density, this.density.getLayoutDirection())) / 2;
        // The center item sits centerOffset above topOffset.
        scope.f(this.centerPlaceable, centerX, this.topOffset - this.centerOffset, 0.0F);
        // The bottom item's top is topOffset minus its b value.
        scope.f(this.bottomPlaceable, 0, this.topOffset - this.bottomPlaceable.b, 0.0F);
        LabelOffset offset = this.padding;
        if (offset != null) {
            // A non-null padding requires a non-null labelBaseline, since it is unboxed here; the
            // label's x comes from padding.x.
            scope.f(this.labelPlaceable, offset.x, this.topOffset - ((Number) this.labelBaseline).intValue(), 0.0F);
        }
        return oab.a;
    }
}
