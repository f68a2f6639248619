/*
 * Aligns content horizontally inside the free space by a bias and pins it to the top, ignoring
 * layout direction. Sizes and offsets are packed as two ints in one long.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements PositionAligner {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override // unnamed.PositionAligner
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Free space packed as width in the high 32 bits and height in the low 32 bits.
        long freeSpace = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        IntSizeCompanion sizeCompanion = IntSizeValue.Companion;
        // The bias maps -1 to x 0 and 1 to the full free width. For space width 100 and size width
        // 40 the free width is 60, so bias -1 gives 0, bias 0 gives 30 and bias 1 gives 60.
        int x = Math.round((1.0F + this.horizontalBias) * ((int) (freeSpace >> 32) / 2.0F));
        // The vertical bias is fixed at -1, so the y offset is always zero.
        long offset = Math.round((int) (freeSpace & 0xffffffffL) / 2.0F * 0.0F) & 0xffffffffL | (long) x << 32;
        IntOffsetCompanion offsetCompanion = IntOffsetValue.Companion;
        return offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        // Only horizontalBias decides equality; Float.compare makes NaN equal NaN and keeps 0.0
        // and -0.0 apart.
        return Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
    }

    public final int hashCode() {
        // Built from the same fixed vertical value and horizontalBias, so it agrees with equals.
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
