/*
 * Reserves line height in text layout without drawing anything. getSize, called while measuring,
 * captures the paint's font metrics and marks the span laid out. It then copies those metrics into
 * the layout's metrics object. Only after that may getAscent and getDescent be read, since earlier
 * reads fail. The width it reports is the stored descent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public int ascent;
    public int descent;
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    static {
        new PlaceholderDefaults(0);
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        if (metrics != null) {
            return metrics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i2, int i3, float f2, int i4, int i5, int i6, Paint textPaint) {}

    public final int getAscent() {
        if (!laidOut) {
            Preconditions3.failState("PlaceholderSpan is not laid out yet.");
        }
        return ascent;
    }

    public final int getDescent() {
        if (!laidOut) {
            Preconditions3.failState("PlaceholderSpan is not laid out yet.");
        }
        return descent;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i2, int i3, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // A descent at or above the ascent means zero or negative line height, for example ascent
        // -10 with descent -12.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            Preconditions3.failArgument("Invalid fontMetrics: line height can not be negative.");
        }
        // Both values come out as 0, so the width returned at the end is 0.
        this.descent = (int)(float)Math.ceil(0.0);
        this.ascent = (int)(float)Math.ceil(0.0);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.getFontMetrics().ascent;
            fontMetricsInt.descent = this.getFontMetrics().descent;
            fontMetricsInt.leading = this.getFontMetrics().leading;
            // With the stored ascent at 0, any positive ascent is clamped to 0. Top and bottom are
            // then widened to cover the adjusted ascent and the descent.
            if (fontMetricsInt.ascent > -this.getAscent()) {
                fontMetricsInt.ascent = -this.getAscent();
            }
            fontMetricsInt.top = Math.min(this.getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(this.getFontMetrics().bottom, fontMetricsInt.descent);
        }

        return this.getDescent();
    }
}
