/*
 * Holds the paints, layouts and style values for rendering one block of text, either as two
 * StaticLayouts or as a prepared bitmap. The constructor reads line-spacing attributes from the
 * context's theme and derives a density-scaled stroke width that also serves as the shadow radius
 * and offset. In text mode, draw fills an optional background, runs an outline or shadow pass,
 * then draws primaryLayout over it, all with the one shared textPaint. The layouts, colours,
 * offsets and bitmap are public fields that callers must set before draw, since this class does
 * not build them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledText
{
    public final TextPaint textPaint;
    public final float shadowOffset;
    public final float shadowRadius;

    public int gravity;
    public int maxWidth;
    public int maxLines;

    public Layout.Alignment alignment;


    public final Paint backgroundPaint;
    public final Paint bitmapPaint;

    public StyledText(Context context)
    {
        // Passing a null attribute set with zero default style and resource makes these values
        // come from the context's theme; the array order fixes the indexes read below, 0 for
        // lineSpacingExtra and 1 for lineSpacingMultiplier.
        TypedArray a = context
            .obtainStyledAttributes(
                null,
                new int[]{
                    android.R.attr.lineSpacingExtra,
                    android.R.attr.lineSpacingMultiplier,
                },
                0,
                0
            );
        // Falls back to 0 extra pixels and a multiplier of 1 when the theme does not set them.
        this.lineSpacingExtraPx = a
            .getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = a
            .getFloat(1, 1f);
        // TypedArray is a pooled resource and must be recycled once both values are copied out.
        a.recycle();

        // Converts 2 dp to pixels: densityDpi 480 gives 480 * 2 / 160 = 6, and densityDpi 240
        // gives 3.
        this.strokeWidth = Math.round(context.getResources().getDisplayMetrics().densityDpi * 2f / 160);
        // The shadow blur radius and the shadow offset both reuse that pixel width, so all three
        // grow with screen density together.
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    public final float lineSpacingExtraPx;
    public final float lineSpacingMultiplier;

    public final float strokeWidth;

    // Draws the text layouts when flag is set, otherwise the bitmap.
    public final void draw(Canvas canvas, boolean flag)
    {
        // Text mode draws nothing unless both layouts are set; bitmap mode needs bitmap and
        // bitmapBounds to be set.
        if (flag)
        {
            if (this.primaryLayout != null && this.shadowLayout != null)
            {
                Layout primaryLayout = this.primaryLayout;
                Layout shadowLayout = this.shadowLayout;
                // The save count lets restoreToCount undo the translate below, so offsetX and
                // offsetY shift only this block and not later drawing on the same canvas.
                int saveCount = canvas.save();
                canvas.translate((float) this.offsetX, (float) this.offsetY);
                int alpha = Color.alpha(this.backgroundColor);
                boolean flag1;
                Paint backgroundPaint;

                // A fully transparent background colour, alpha 0, skips the rectangle entirely.
                if (alpha > 0)
                {
                    flag1 = true;
                }
                else
                {
                    flag1 = false;
                }

                if (flag1)
                {
                    backgroundPaint = this.backgroundPaint;
                    backgroundPaint.setColor(this.backgroundColor);
                    // The rectangle covers the full height of primaryLayout and widens it by
                    // outlineWidth on both sides, e.g. width 200 and outlineWidth 4 give x from -4
                    // to 204.
                    canvas.drawRect(
                        (float)(-this.outlineWidth),
                        0.0F,
                        (float)(primaryLayout.getWidth() + this.outlineWidth),
                        (float)primaryLayout.getHeight(),
                        backgroundPaint
                    );
                }

                // Type 1 draws an outline: shadowLayout is stroked and filled in shadowColor with
                // round joins before the primary text is filled over it.
                if (this.shadowType == 1)
                {
                    TextPaint textPaint = this.textPaint;
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setStrokeWidth(this.strokeWidth);
                    textPaint.setColor(this.shadowColor);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    shadowLayout.draw(canvas);
                }
                else
                {
                    float shadowRadius = this.shadowRadius;
                    if (this.shadowType == 2)
                    {
                        TextPaint textPaintx = this.textPaint;
                        float shadowOffset = this.shadowOffset;
                        // Type 2 sets a drop shadow on the shared paint, so it appears when
                        // primaryLayout is drawn below, offset down and right by shadowOffset.
                        textPaintx.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, this.shadowColor);
                    }
                    else
                    {
                        // Types 3 and 4 draw two opposite shadows, one on a shadowLayout pass
                        // offset up-left and one on the primary pass offset down-right; any other
                        // shadowType value draws no shadow at all.
                        if (this.shadowType == 3 || this.shadowType == 4)
                        {
                            int toTopLeft;
                            if (this.shadowType == 3)
                            {
                                toTopLeft = 1;
                            }
                            else
                            {
                                toTopLeft = 0;
                            }

                            int topLeftColor;
                            int bottomRightColor;
                            // Type 3 puts -1 (opaque white as an ARGB int) up-left and shadowColor
                            // down-right; type 4 swaps the two.
                            if (toTopLeft != 0)
                            {
                                topLeftColor = -1;
                            }
                            else
                            {
                                topLeftColor = this.shadowColor;
                            }

                            if (toTopLeft != 0)
                            {
                                bottomRightColor = this.shadowColor;
                            }
                            else
                            {
                                bottomRightColor = -1;
                            }

                            // With a radius of 6 the offsets are -3,-3 for the first pass and 3,3
                            // for the second.
                            float f3 = shadowRadius / 2.0F;
                            TextPaint textPaint = this.textPaint;
                            textPaint.setColor(this.textColor);
                            textPaint.setStyle(Paint.Style.FILL);
                            textPaint.setShadowLayer(shadowRadius, -f3, -f3, topLeftColor);
                            shadowLayout.draw(canvas);
                            // This second shadow layer stays on the paint and is picked up by the
                            // primaryLayout draw that follows.
                            textPaint.setShadowLayer(shadowRadius, f3, f3, bottomRightColor);
                        }
                    }
                }

                TextPaint textPaint = this.textPaint;
                textPaint.setColor(this.textColor);
                // Resets the style because type 1 left the paint in FILL_AND_STROKE; stroke width
                // and join stay as set but have no effect in FILL.
                textPaint.setStyle(Paint.Style.FILL);
                primaryLayout.draw(canvas);
                // textPaint is shared across calls, so the shadow layer is cleared after the
                // primary draw; otherwise a type 2, 3 or 4 shadow would carry into the next draw.
                this.textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                canvas.restoreToCount(saveCount);
            }
        }
        else
        {
            Rect rect = this.bitmapBounds;
            // These getClass calls make a missing bounds rect or bitmap fail with
            // NullPointerException before drawBitmap.
            rect.getClass();
            Bitmap bitmap = this.bitmap;
            bitmap.getClass();
            // A null source rect draws the whole bitmap, scaled into bitmapBounds with filtering
            // from bitmapPaint.
            canvas.drawBitmap(bitmap, (Rect)null, rect, this.bitmapPaint);
        }

    }

    /**
     * Both must be non-null for text mode to draw; shadowLayout is the pass used for the outline
     * and for type 3 and 4 shadows.
     */
    public StaticLayout primaryLayout;
    public StaticLayout shadowLayout;

    public CharSequence text;

    public float lineHeight;
    public int letterSpacing;

    public int textColor;
    public int borderColor;
    public int backgroundColor;
    public int outlineWidth;

    /**
     * Read by draw: 1 outline, 2 drop shadow, 3 and 4 paired shadows, anything else none.
     */
    public int shadowType;
    public int shadowColor;

    public Bitmap bitmap;
    public Rect bitmapBounds;

    public int offsetX;
    public int offsetY;

    public float scale;
    public float rotation;
    public float translationX;
    public float translationY;
    public float textSize;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public float alpha;

}
