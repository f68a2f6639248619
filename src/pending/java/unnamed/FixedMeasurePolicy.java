/*
 * Stateless singleton measure policy. For every request it passes the width and height read from
 * the constraints, plus one shared PlacementCallback, to the scope's h0.
 */
package unnamed;

import java.util.List;

public final class FixedMeasurePolicy implements LayoutMeasurePolicy {
    public static final FixedMeasurePolicy INSTANCE = new FixedMeasurePolicy();
    public static final PlacementCallback measureBlock = new PlacementCallback(22);

    private FixedMeasurePolicy() {
    }

    @Override
    public LayoutMeasureResult measure(androidx.compose.ui.layout.m scope, List list, long constraints) {
        return androidx.compose.ui.layout.m.h0(scope, ConstraintsUtil.width(constraints), ConstraintsUtil.height(constraints), measureBlock);
    }
}
