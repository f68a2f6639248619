/*
 * Resolves positions and alignment lines for a layout node in two modes chosen by kind. Kind 0
 * works on the node itself: an offset is mapped through the matrix from instance.M when that is
 * set and its s flag is false, then shifted by instance.A. Any other kind works on instance.T0():
 * its integer position is converted to a float offset and added to the given one. Lines and the
 * line map are read from whichever node the kind selects.
 */
package unnamed;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.platform.r;

import java.util.Map;

public final class ModifierNodeAdapter extends androidx.compose.ui.node.a {
    public final int kind;

    public ModifierNodeAdapter(LayoutMeasurable node, int kind) {
        super(node);
        this.kind = kind;
    }

    @Override
    public final long b(androidx.compose.ui.node.m instance, long alignment) {
        switch (this.kind) {
            case 0:
                OwnedDrawLayer scope = instance.M;
                if (scope != null) {
                    r androidGraphicsContext = (r) scope;
                    float[] outMatrix = androidGraphicsContext.b();
                    // When s is set the matrix is skipped and the offset passes through unmapped.
                    if (!androidGraphicsContext.s) {
                        alignment = MatrixMath.mapOffset(alignment, outMatrix);
                    }
                }
                return IntOffsetMath.plusIntOffset(alignment, instance.A);
            default:
                LookaheadNode aligningNode = instance.T0();
                long packedValue_ = aligningNode.position;
                PackedOffsetCompanion companion = PackedOffset.Companion;
                // Converts the integer position into a packed float offset.
                int highInt = (int) (packedValue_ >> 32);
                // For example, x 3 and y -2 become the bits of 3.0f in the high word and -2.0f in
                // the low word.
                long packedIntegerOffset_ = Float.floatToRawIntBits(highInt);
                int lowInt = (int) (packedValue_ & 0xffffffffL);
                // The mask stops the sign-extended bits of a negative float from overwriting the
                // high word.
                long lowWord = Float.floatToRawIntBits(lowInt) & 0xffffffffL;
                packedIntegerOffset_ = lowWord | (packedIntegerOffset_ << 32);
                return OffsetMath.add(packedIntegerOffset_, alignment);
        }
    }

    @Override
    public final Map c(androidx.compose.ui.node.m instance) {
        switch (this.kind) {
            case 0:
                // Both kinds read the same D0().b() chain, each on a different node.
                return instance.D0().b();
            default:
                LookaheadNode aligningNode = instance.T0();
                return aligningNode.D0().b();
        }
    }

    @Override
    public final int d(androidx.compose.ui.node.m instance, LayoutAlignmentLine alignmentLine) {
        switch (this.kind) {
            case 0:
                return instance.R(alignmentLine);
            default:
                LookaheadCapablePlaceable aligningNode = instance.T0();
                return aligningNode.R(alignmentLine);
        }
    }
}
