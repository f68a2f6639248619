/*
 * LineHeightSpan that resizes every line it covers to a target height, splitting the extra or
 * missing space between top and bottom by topRatio, or by the font's own ascent share when
 * topRatio is -1. The offsets are computed on the first chooseHeight call and cached in the base
 * and result fields. Later calls reuse them: the span's first line gets resultTop, its last line
 * gets resultBottom, and all other edges get baseTop and baseBottom. Optional trimming restores
 * the font's own ascent on the first line and its own descent on the last line.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class CustomLineHeightSpan implements LineHeightSpan {
    /**
     * How far the top and bottom moved past the font metrics. These are set in the default-mode or
     * growing path and are zero otherwise.
     */
    public int ascentDelta;
    public int descentDelta;
    public final float lineHeight;
    public final int spanEnd;
    public final boolean trimFirstLineTop;
    public final boolean trimLastLineBottom;
    public final float topRatio;
    public final int mode;
    /**
     * Integer.MIN_VALUE in resultTop marks the cached offsets as not yet computed.
     */
    public int resultTop;
    public int baseTop;
    public int baseBottom;
    public int resultBottom;

    public CustomLineHeightSpan(float f, int i, boolean z, boolean z2, float f2, int i2) {
        this.lineHeight = f;
        this.spanEnd = i;
        this.trimFirstLineTop = z;
        this.trimLastLineBottom = z2;
        this.topRatio = f2;
        this.mode = i2;
        this.resultTop = Integer.MIN_VALUE;
        this.baseTop = Integer.MIN_VALUE;
        this.baseBottom = Integer.MIN_VALUE;
        this.resultBottom = Integer.MIN_VALUE;
        // topRatio must lie in [0, 1], or be exactly -1, which selects the font-derived ratio. Any
        // other value is reported through Preconditions3.
        if ((0.0f <= f2 && f2 <= 1.0f) || f2 == -1.0f) {
            return;
        }
        Preconditions3.illegalArgument("topRatio should be in [0..1] range or -1");
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        // Metrics with no positive height are left as they are, which also keeps the ratio
        // division below from dividing by zero.
        if (fontMetricsInt.descent - fontMetricsInt.ascent <= 0) {
            return;
        }
        // A line is first when it starts at text offset 0, and last when it ends at spanEnd.
        boolean z = i == 0;
        boolean z2 = i2 == this.spanEnd;
        int mode = this.mode;
        // A single line that trims both its top and its bottom would end up with the font's own
        // metrics, so it is left alone unless the mode is TIGHT.
        if (z && z2 && this.trimFirstLineTop && this.trimLastLineBottom && mode != LineHeightModes.TIGHT) {
            return;
        }
        // The line offsets are computed once and reused for every line of the span.
        if (this.resultTop == Integer.MIN_VALUE) {
            int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            int iCeil = (int) (float) Math.ceil(this.lineHeight);
            // i8 is the extra space needed. Example: ascent -20, descent 5 (height 25) and
            // lineHeight 30.2 give iCeil 31 and i8 6.
            int i8 = iCeil - currentHeight;
            // In MINIMUM mode a line that is already tall enough keeps its font metrics unchanged.
            if (mode == LineHeightModes.MINIMUM && i8 <= 0) {
                int ascent = this.baseTop = fontMetricsInt.ascent;
                int descent = this.baseBottom = fontMetricsInt.descent;
                this.resultTop = ascent;
                this.resultBottom = descent;
                this.ascentDelta = 0;
                this.descentDelta = 0;
            } else {
                float ratio = this.topRatio;
                if (ratio == -1.0f) {
                    // The font-derived ratio is the ascent's share of the height. In the example
                    // it is 20 / 25 = 0.8.
                    ratio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                }
                // This is the shift applied to the descent. When growing, the bottom gets (1 -
                // ratio) of the extra space: ceil(0.2 * 6) = 2. When shrinking, it gets ratio
                // times the negative difference.
                int iCeil2 = (int) (float) (i8 <= 0 ? Math.ceil(i8 * ratio) : Math.ceil((1.0f - ratio) * i8));
                int i9 = fontMetricsInt.descent;
                int i10 = iCeil2 + i9;
                this.baseBottom = i10;
                // The top is derived from the bottom, so the total height is exactly iCeil. In the
                // example baseBottom is 7 and baseTop is 7 - 31 = -24.
                int i11 = i10 - iCeil;
                this.baseTop = i11;
                // This path runs in the default mode, or whenever the line grows. Trimming
                // restores the font's ascent or descent on the outer lines. The example gives
                // ascentDelta 4 and descentDelta 2.
                if (mode == 0 || i8 >= 0) {
                    if (this.trimFirstLineTop) {
                        i11 = fontMetricsInt.ascent;
                    }
                    this.resultTop = i11;
                    if (this.trimLastLineBottom) {
                        i10 = i9;
                    }
                    this.resultBottom = i10;
                    this.ascentDelta = fontMetricsInt.ascent - i11;
                    this.descentDelta = i10 - i9;
                } else if (mode == LineHeightModes.TIGHT) {
                    int i12 = fontMetricsInt.ascent;
                    this.resultTop = this.trimFirstLineTop ? Math.max(i12, i11) : Math.min(i12, i11);
                    int i13 = fontMetricsInt.descent;
                    int i14 = this.baseBottom;
                    this.resultBottom = this.trimLastLineBottom ? Math.min(i13, i14) : Math.max(i13, i14);
                    this.ascentDelta = 0;
                    this.descentDelta = 0;
                }
            }
        }
        // Lines in the middle of the span always receive the base offsets, so only the outer edges
        // are trimmed.
        fontMetricsInt.ascent = z ? this.resultTop : this.baseTop;
        fontMetricsInt.descent = z2 ? this.resultBottom : this.baseBottom;
    }
}
