/*
 * A leading-margin span that reserves no margin width but can shift the text. When the layout's
 * last line is ellipsized, it translates the canvas horizontally by that line's start offset plus
 * its ellipsis offset, which moves the origin for whatever is drawn on the canvas afterwards. A
 * null layout or paint, or a total offset of zero, leaves the canvas untouched.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(start);
            // Only the last line, when ellipsized, shifts the canvas.
            if (lineForOffset == layout.getLineCount() - 1) {
                ThreadLocal threadLocal = TextLayoutUtils.threadLocal;
                if (layout.getEllipsisCount(lineForOffset) > 0) {
                    float offset = UiFunctions.lineStartOffset(layout, lineForOffset, paint) + UiFunctions.lineEllipsisOffset(layout, lineForOffset, paint);
                    if (offset == 0.0f) {
                        return;
                    }
                    canvas.getClass();
                    canvas.translate(offset, 0.0f);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
