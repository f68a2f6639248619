/*
 * Shared, stateless singleton measure policy. It never reads the children list, so the measured
 * size depends only on the incoming constraints.
 */
package unnamed;

import java.util.List;

/**
 * 以当前约束的最小宽高进行布局的测量策略。
 */
public final class ConstraintSizeMeasurePolicy implements LayoutMeasurePolicy {
    public static final ConstraintSizeMeasurePolicy INSTANCE = new ConstraintSizeMeasurePolicy();

    @Override
    public final MeasureOutcome measure(androidx.compose.ui.layout.m receiver, List list, long constraints) {
        // With constraints whose minimum is zero in both axes, the layout measures as zero by
        // zero.
        int width = ConstraintsUtil.minWidth(constraints);
        int height = ConstraintsUtil.minHeight(constraints);
        return androidx.compose.ui.layout.m.h0(receiver, width, height, new ValueConverter(25));
    }
}
