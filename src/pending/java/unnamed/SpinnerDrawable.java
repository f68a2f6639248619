/*
 * Animated circular progress indicator, drawn as an arc over a circle with an optional arrowhead.
 * A repeating animator from 0 to 1 feeds listeners that are given this drawable and its RingState.
 * updateSpinner turns one animation fraction into trim, rotation and color values in that shared
 * state, and draw renders them. start either runs a short pass from the current arc or, when the
 * arc is empty, resets the state and runs a full cycle. stop cancels the animator and resets all
 * of it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    /**
     * Default palette with one entry. With one color, (index + 1) % length wraps to the same
     * entry, so blending stays on that color.
     */
    public static final int[] COLORS = new int[]{-16777216};
    public static final FastOutSlowInCurve START_INTERPOLATOR;
    public static final LinearInterpolator LINEAR_INTERPOLATOR;

    /**
     * Rotation of the whole drawable in degrees, applied in draw. It is separate from the arc's
     * own rotation in state, which is stored in turns.
     */
    public float rotation;
    /**
     * Offset added to the fraction before it is scaled to degrees in updateSpinner.
     */
    public float rotationStart;
    public final Resources resources;
    public final RingState state;
    public final ValueAnimator animator;
    /**
     * Selects the first branch of updateSpinner. start sets it when the arc is non-empty, and no
     * shown code clears it.
     */
    public boolean hasChanged;

    public SpinnerDrawable(Context context) {
        // Calling getClass fails fast on a null context.
        context.getClass();
        this.resources = context.getResources();
        RingState state = new RingState();
        this.state = state;
        state.colors = COLORS;
        state.setColorIndex(0);
        state.strokeWidth = 2.5F;
        state.arcPaint.setStrokeWidth(state.strokeWidth);
        this.invalidateSelf();

        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new RingUpdateListener(this, this.state);
        animator.addUpdateListener(animatorUpdateListener);
        // -1 is ValueAnimator.INFINITE and 1 is RESTART, so the fraction runs from 0 to 1 over and
        // over.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        Animator.AnimatorListener animatorListener = new RingAnimatorListener(this, this.state);
        animator.addListener(animatorListener);
    }

    public static void interpolateColor(float progress, RingState state) {
        // Colors blend only in the last quarter of each cycle. For example, progress 0.875 gives t
        // = 0.5, so each channel ends up halfway to the next color.
        if (progress > 0.75F) {
            float t = (progress - 0.75F) / 0.25F;

            int[] colors = state.colors;
            int currentIndex = state.colorIndex;
            int startColor = colors[currentIndex];
            int endColor = colors[(currentIndex + 1) % colors.length];
            int a = startColor >> 24 & 255;
            int r = startColor >> 16 & 255;
            int g = startColor >> 8 & 255;
            int b = startColor & 255;
            // Each channel is blended on its own, and the int cast truncates. For example, a
            // channel going from 0 to 255 at t = 0.5 gives 127.
            int a1 = a + (int)((float)((endColor >> 24 & 255) - a) * t);
            int r1 = r + (int)((float)((endColor >> 16 & 255) - r) * t);
            int g1 = g + (int)((float)((endColor >> 8 & 255) - g) * t);
            int b1 = b + (int)((float)((endColor & 255) - b) * t);
            state.currentColor = a1 << 24 | r1 << 16 | g1 << 8 | b1;
        } else {
            state.currentColor = state.colors[state.colorIndex];
        }
    }

    /**
     * Maps one animation fraction into the trim ends and rotations of state. When hasChanged is
     * set, the start trim closes toward the end trim minus 0.01 and the rotation heads for the
     * next 0.8 step. Otherwise the first half pushes the end trim ahead of the start and the
     * second half pulls the start up behind it, so the arc stays between 0.01 and 0.8 of a turn
     * long.
     */
    public void updateSpinner(float interpolatorValue, RingState state, boolean z) {
        float currentStartTrim;
        float currentEndTrim;
        float shrink;
        if (this.hasChanged) {
            interpolateColor(interpolatorValue, state);
            // For example, a startingRotation of 1.0 gives floor(1.25) + 1 = 2.0, which is one of
            // the values passed to lerp.
            float eachSpinningRotation = (float)(Math.floor((double)(state.startingRotation / 0.8F)) + 1.0D);
            float minProgressArc = state.startingStartTrim;
            shrink = state.startingEndTrim;
            state.startTrim = (shrink - 0.01F - minProgressArc) * interpolatorValue + minProgressArc;
            state.endTrim = state.startingEndTrim;
            state.rotation = TextUtils2.lerp(eachSpinningRotation, state.startingRotation, interpolatorValue, state.startingRotation);
        } else {
            // A fraction of exactly 1 with z false leaves the state untouched.
            if (interpolatorValue != 1.0F || z) {
                float eachSpinningRotation = state.startingRotation;
                if (interpolatorValue < 0.5F) {
                    currentStartTrim = state.startingStartTrim;
                    // The arc length grows from 0.01 to 0.8 as the scaled fraction goes from 0 to
                    // 1 through the curve.
                    currentEndTrim = currentStartTrim + (START_INTERPOLATOR.getInterpolation(interpolatorValue / 0.5F) * 0.79F + 0.01F);
                } else {
                    currentEndTrim = state.startingStartTrim + 0.79F;
                    // The end trim stays fixed here while the length shrinks from 0.8 back to
                    // 0.01.
                    currentStartTrim = currentEndTrim - ((1.0F - START_INTERPOLATOR.getInterpolation((interpolatorValue - 0.5F) / 0.5F)) * 0.79F + 0.01F);
                }

                // Adds up to about 0.21 of a turn to the arc's rotation over one cycle.
                shrink = 0.20999998F * interpolatorValue;
                // The whole drawable turns 216 degrees per cycle. With rotationStart 0, a fraction
                // of 0.5 gives 108 degrees.
                float newRotation = (interpolatorValue + this.rotationStart) * 216.0F;
                state.startTrim = currentStartTrim;
                state.endTrim = currentEndTrim;
                state.rotation = eachSpinningRotation + shrink;
                this.rotation = newRotation;
            }
        }
    }

    /**
     * Converts the sizes to pixels with the display density and resets the color index. For
     * example, a stroke of 3 at density 2 gives 6 px. Arrow sizes are truncated to int.
     */
    public void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        float screenDensity = this.resources.getDisplayMetrics().density;
        float strokeWidthLarge = strokeWidth * screenDensity;
        RingState state = this.state;
        state.strokeWidth = strokeWidthLarge;
        state.arcPaint.setStrokeWidth(strokeWidthLarge);
        state.centerRadius = centerRadius * screenDensity;
        state.setColorIndex(0);
        state.arrowWidth = (int)(arrowWidth * screenDensity);
        state.arrowHeight = (int)(arrowHeight * screenDensity);
    }

    public void setSize(int size) {
        // Size 0 selects the larger set of dimensions; any other value selects the smaller set.
        if (size == 0) {
            this.setSizeParameters(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            this.setSizeParameters(7.5F, 2.5F, 10.0F, 5.0F);
        }

        this.invalidateSelf();
    }

    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState state = this.state;
        Paint paint = state.arcPaint;
        RectF arcRect = state.arcBounds;
        float currentArcRadius = state.centerRadius;
        float angle = state.strokeWidth / 2.0F;
        currentArcRadius += angle;
        // A positive center radius fixes the arc radius at that radius plus half the stroke.
        // Otherwise the arc fills the bounds minus half the stroke or half the scaled arrow width,
        // whichever is larger. For example, 100 by 80 bounds with a stroke of 4 and no arrow give
        // 40 - 2 = 38.
        if (state.centerRadius <= 0.0F) {
            currentArcRadius = Math.min((float)bounds.width(), (float)bounds.height()) / 2.0F - Math.max(state.arrowWidth * state.arrowScale / 2.0F, state.strokeWidth / 2.0F);
        }

        arcRect.set(bounds.centerX() - currentArcRadius, bounds.centerY() - currentArcRadius, bounds.centerX() + currentArcRadius, bounds.centerY() + currentArcRadius);

        // Trims and rotation are fractions of a turn, so multiplying by 360 gives degrees. For
        // example, start 0.1, end 0.5 and rotation 0 give 36 to 180 degrees, a sweep of 144.
        float startAngle = (state.startTrim + state.rotation) * 360.0F;
        float endAngle = (state.endTrim + state.rotation) * 360.0F;
        float sweepAngle = endAngle - startAngle;
        paint.setColor(state.currentColor);
        paint.setAlpha(state.alpha);

        angle = state.strokeWidth / 2.0F;
        // The background circle is drawn half a stroke inside the arc rect. The next inset
        // restores the rect before the arc is drawn.
        arcRect.inset(angle, angle);
        canvas.drawCircle(
                arcRect.centerX(),
                arcRect.centerY(),
                arcRect.width() / 2.0F,
                state.circlePaint
        );

        angle = state.strokeWidth / 2.0F;
        arcRect.inset(-angle, -angle);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        Paint paint2 = state.arrowPaint;
        if (state.showArrow) {
            Path path = state.arrowPath;
            // The path is created on the first arrow draw, then reset and reused on later draws.
            if (path == null) {
                state.arrowPath = new Path();
                state.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }

            angle = Math.min(arcRect.width(), arcRect.height()) / 2.0F;
            float arrowScaleOver2 = state.arrowWidth * state.arrowScale / 2.0F;
            state.arrowPath.moveTo(0.0F, 0.0F);
            state.arrowPath.lineTo(state.arrowWidth * state.arrowScale, 0.0F);
            state.arrowPath.lineTo(state.arrowWidth * state.arrowScale / 2.0F, state.arrowHeight * state.arrowScale);
            // Places the triangle centered on the arc's right edge, half a stroke below the center
            // line, with its tip pointing down.
            state.arrowPath.offset(arcRect.centerX() + angle - arrowScaleOver2, arcRect.centerY() + state.strokeWidth / 2.0F);
            state.arrowPath.close();
            paint2.setColor(state.currentColor);
            paint2.setAlpha(state.alpha);
            canvas.save();
            // startAngle + sweepAngle is the end angle, so this rotation moves the arrow to the
            // arc's leading end.
            canvas.rotate(startAngle + sweepAngle, arcRect.centerX(), arcRect.centerY());
            canvas.drawPath(state.arrowPath, paint2);
            canvas.restore();
        }

        // Matches the save at the top of draw and undoes the drawable rotation.
        canvas.restore();
    }

    public int getAlpha() {
        return this.state.alpha;
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public boolean isRunning() {
        return this.animator.isRunning();
    }

    public void setAlpha(int mask) {
        this.state.alpha = mask;
        this.invalidateSelf();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes only on the arc paint; the circle and arrow paints keep their own
        // settings.
        this.state.arcPaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    public void start() {
        ValueAnimator animator = this.animator;
        // Cancelling first means the new run starts a fresh cycle from the values captured below.
        animator.cancel();
        RingState state = this.state;
        float minArc = state.startTrim;
        state.startingStartTrim = minArc;
        float maxArc = state.endTrim;
        state.startingEndTrim = maxArc;
        state.startingRotation = state.rotation;
        // A visible arc, where end differs from start, gets a 666 ms pass. An empty arc is reset
        // to zero and runs a 1332 ms cycle.
        if (maxArc != minArc) {
            this.hasChanged = true;
            animator.setDuration(666L);
            animator.start();
        } else {
            state.setColorIndex(0);
            state = this.state;
            state.startingStartTrim = 0.0F;
            state.startingEndTrim = 0.0F;
            state.startingRotation = 0.0F;
            state.startTrim = 0.0F;
            state.endTrim = 0.0F;
            state.rotation = 0.0F;
            animator.setDuration(1332L);
            animator.start();
        }

    }

    public void stop() {
        this.animator.cancel();
        this.rotation = 0.0F;
        RingState state = this.state;
        // stop always hides the arrow.
        if (state.showArrow) {
            state.showArrow = false;
        }

        state.setColorIndex(0);
        state = this.state;
        state.startingStartTrim = 0.0F;
        state.startingEndTrim = 0.0F;
        state.startingRotation = 0.0F;
        state.startTrim = 0.0F;
        state.endTrim = 0.0F;
        state.rotation = 0.0F;
        this.invalidateSelf();
    }

    static {
        START_INTERPOLATOR = new FastOutSlowInCurve();
        LINEAR_INTERPOLATOR = new LinearInterpolator();
    }
}
