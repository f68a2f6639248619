/*
 * Nested scroll connection for a vertical pager. Before scroll reaches the children, and only
 * during a drag, it lets the pager take the part of the vertical delta that stays within its
 * current page offset. After the children, it cancels flings that still have vertical movement
 * left. Offsets are packed into a long, with the x float's raw bits in the high 32 bits and the y
 * float's raw bits in the low 32 bits.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.concurrent.CancellationException;

public final class PagerNestedScrollConnection implements NestedScrollHandler {

    public final androidx.compose.foundation.pager.d pagerState;

    public PagerNestedScrollConnection(androidx.compose.foundation.pager.d pagerState) {
        Orientation orientation = Orientation.Vertical;
        this.pagerState = pagerState;
    }

    /**
     * While dragging, consumes the vertical delta that stays within the range
     * of the current page offset; the horizontal part is passed through.
     */
    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        Orientation orientation = Orientation.Vertical;
        if (source == ScrollSourceTypes.DRAG) {
            androidx.compose.foundation.pager.d pagerState = this.pagerState;
            // A page offset within 1e-6 of zero, or a zero y delta, consumes nothing and returns
            // 0.
            if (Math.abs(pagerState.l()) > 1e-06) {
                int yBits = (int) (available & 0xffffffffL);
                if (Math.abs(Float.intBitsToFloat(yBits)) > 0.0F) {
                    PageLayoutInfo layoutInfo = pagerState.n();
                    float lowerBound = pagerState.l() * pagerState.p();
                    // The bounds span one page plus spacing away from the scaled offset. For
                    // example, with l() 0.25, p() 100, page size 90 and spacing 10, the bounds are
                    // 25 and -75, swapped below to the range -75 to 25. With l() -0.25 the range
                    // is -25 to 75, with no swap.
                    float upperBound = (layoutInfo.pageSize + layoutInfo.pageSpacing) * -Math.signum(pagerState.l()) + lowerBound;
                    if (pagerState.l() > 0.0F) {
                        float swap = lowerBound;
                        lowerBound = upperBound;
                        upperBound = swap;
                    }
                    // With the range -75 to 25, a y delta of 40 becomes 25 and a delta of -100
                    // becomes -75.
                    float delta = RangeUtils.coerceIn(Float.intBitsToFloat(yBits), lowerBound, upperBound);
                    // The delta is negated when passed to the pager's scroll, and the result is
                    // negated back, so consumedY keeps the sign of the incoming offset.
                    float consumedY = -pagerState.k.e(-delta);
                    float availableX = Float.intBitsToFloat((int) (available >> 32));
                    return (long) Float.floatToRawIntBits(availableX) << 32
                            | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
                }
            }
        }
        return 0L;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation2 continuation) {
        Orientation orientation = Orientation.Vertical;
        long velocity = VelocityValue.copyWithMask(2, 0.0F, 0.0F, available);
        return new VelocityValue(velocity);
    }

    /**
     * Cancels a fling that still has vertical velocity left.
     */
    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        Orientation orientation = Orientation.Vertical;
        // Only fling sources are checked; drag and other sources return zero consumed.
        if (source == ScrollSourceTypes.FLING) {
            // The low 32 bits hold the y component; any non-zero remaining y ends the fling by
            // throwing.
            if (Float.intBitsToFloat((int) (available & 0xffffffffL)) != 0.0F) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }

}
