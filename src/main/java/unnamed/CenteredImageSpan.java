/*
 * Image span that draws its drawable at the run's x, with the drawable's bottom half a font
 * descent above the line bottom. Both mode branches draw the same way. A non-zero mode first calls
 * getClass() on canvas, text and paint, so a null argument throws before anything is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public final int mode;
    public CenteredImageSpan(Drawable d,int mode) {
        super(d);
        this.mode=mode;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        switch(mode){
            case 0:
                canvas.save();

                Drawable b = getDrawable();
                // Example: line bottom 100, drawable bounds bottom 40 and descent 8 give a
                // translate y of 100 - 40 - 4 = 56.
                canvas.translate(x, bottom - b.getBounds().bottom - paint.getFontMetricsInt().descent / 2);
                b.draw(canvas);
                canvas.restore();
                return;
            default:
                canvas.getClass();
                text.getClass();
                paint.getClass();

                canvas.save();

                Drawable b2 = getDrawable();
                canvas.translate(x, bottom - b2.getBounds().bottom - paint.getFontMetricsInt().descent / 2);
                b2.draw(canvas);
                canvas.restore();
        }

    }
}
