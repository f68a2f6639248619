/*
 * Measure policy that ignores its measurables and takes the width and height from the incoming
 * constraints via ConstraintsUtil, handing them with a SwitchedFunction(1) to
 * androidx.compose.ui.layout.m.h0.
 */
package unnamed;

import java.util.List;

public final class FillConstraintsPolicy implements MeasurePolicy {
    public static final FillConstraintsPolicy INSTANCE = new FillConstraintsPolicy();

    @Override // unnamed.MeasurePolicy
    public final MeasureOutcome measure(androidx.compose.ui.layout.m measureScope, List measurables, long constraints) {
        return androidx.compose.ui.layout.m.h0(measureScope, ConstraintsUtil.widthOf(constraints), ConstraintsUtil.heightOf(constraints), new SwitchedFunction(1));
    }
}
