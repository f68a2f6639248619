/*
 * Measurable item contract that adds width, parent and node accessors, plus hooks to replace its
 * measure block and request remeasurement or layout.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface LayoutMeasurable extends MeasurableItem {
    int getIntrinsicWidth();

    androidx.compose.ui.node.a getNodeCoordinator();

    void invalidateMeasurement();

    androidx.compose.ui.node.e getLayoutNode();

    LayoutMeasurable getParentNode();

    void setMeasureBlock(Function1 principal);

    void markDirty();

    void requestLayout();
}
