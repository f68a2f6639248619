/*
 * Callback invoked with a scope argument that lays out captured children for a Compose layout,
 * using values captured when it was built. The two constructors fill the same fields with
 * different meanings, and branch records which one ran so invoke knows how to cast them. Branch 0
 * hands a single target to MeasureHelper.placeChildren with the policy's alignment. Branch 1 walks
 * an array and, for each element, passes the scope, the element, a horizontally aligned value and
 * the matching int entry to q.a.g.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class MeasureLambda implements Function1 {

    /**
     * A single q in branch 0; an array of q in branch 1.
     */
    public final Object target;
    public final Object alignment;
    public final androidx.compose.ui.layout.m measureScope;
    public final int horizontalSpace;
    public final int verticalSpace;
    /**
     * An AlignedLayoutPolicy in branch 0 but an int[] in branch 1. In branch 1 it is read at the
     * same index as the target array, so it must be at least as long as that array.
     */
    public final Object arrangement;
    /**
     * 0 from the first constructor, 1 from the second. invoke treats any value other than 0 as
     * branch 1.
     */
    public final int branch;

    public MeasureLambda(
            final androidx.compose.ui.layout.q target,
            final ChildMeasurable alignment,
            final androidx.compose.ui.layout.m measureScope,
            final int horizontalSpace,
            final int verticalSpace,
            final AlignedLayoutPolicy arrangement) {
        this.branch = 0;
        this.target = target;
        this.alignment = alignment;
        this.measureScope = measureScope;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.arrangement = arrangement;
    }

    public MeasureLambda(
            final androidx.compose.ui.layout.q[] target,
            final ColumnLayoutPolicy alignment,
            final int horizontalSpace,
            final int verticalSpace,
            final androidx.compose.ui.layout.m measureScope,
            final int[] arrangement) {
        this.branch = 1;
        this.target = target;
        this.alignment = alignment;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.measureScope = measureScope;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(final Object scopeArg) {
        switch (branch) {
            case 0: {
                final androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) scopeArg;
                MeasureHelper.placeChildren(
                        scope,
                        (androidx.compose.ui.layout.q) target,
                        (ChildMeasurable) alignment,
                        measureScope.getLayoutDirection(),
                        horizontalSpace,
                        verticalSpace,
                        ((AlignedLayoutPolicy) arrangement).alignment);
                return UnitValue.INSTANCE;
            }
            default: {
                final androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) scopeArg;
                int index = 0;
                for (final androidx.compose.ui.layout.q p : (androidx.compose.ui.layout.q[]) target) {
                    // index moves in step with the loop so the matching int entry is read for each
                    // element.
                    final int nextIndex = index + 1;
                    p.getClass();
                    final Object spanRowIndex = p.a();
                    final HorizontalAligner arrangement = ((ColumnLayoutPolicy) alignment).horizontalAligner;
                    // Data attached to an element overrides the column policy. When p.a() gives a
                    // ChildLayoutData with its own aligner, that aligner is used; otherwise the
                    // policy's aligner is.
                    final ChildLayoutData layoutData = spanRowIndex instanceof ChildLayoutData ? (ChildLayoutData) spanRowIndex : null;

                    final LayoutDirection direction = this.measureScope.getLayoutDirection();
                    final HorizontalAligner horizontalArrangement = layoutData != null ? layoutData.horizontalAligner : null;

                    // The two aligners take their arguments in different orders: alignChild gets
                    // the horizontal space first and also the element and vertical space, while
                    // align gets p.a_3 first.
                    androidx.compose.ui.layout.q.a.g(scope, p, horizontalArrangement != null ?
                            horizontalArrangement.alignChild(this.horizontalSpace, p.a_3, direction, p, this.verticalSpace) :
                            arrangement.align(p.a_3, this.horizontalSpace, direction), ((int[]) this.arrangement)[index]);

                    index = nextIndex;
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
