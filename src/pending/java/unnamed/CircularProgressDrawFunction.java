/*
 * Draw callback for a circular indicator. It reads three animated values, rotates the canvas about
 * the draw center, and draws two arcs. One arc is drawn in color over the rest of the circle,
 * leaving a gap on each side, and the other is drawn in backgroundColor over the progress sweep.
 * The canvas is saved first, and in a finally block it is restored and the draw size is reset, so
 * the rotation does not carry into later drawing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawFunction implements Function1 {
    public final long backgroundColor;
    public final long color;
    public final float offset;
    public final ValueHolder offsetProvider;
    public final ValueHolder rotation;
    public final StrokeStyle stroke;
    public final int strokeCap;
    public final float sweepAngle;
    public final ValueHolder trailProvider;

    public CircularProgressDrawFunction(AnimatedValue rotation, int strokeCap, float offset, float sweepAngle, AnimatedValue offsetProvider, AnimatedValue trailProvider, long color, StrokeStyle stroke, long backgroundColor) {
        this.rotation = rotation;
        this.strokeCap = strokeCap;
        this.offset = offset;
        this.sweepAngle = sweepAngle;
        this.offsetProvider = offsetProvider;
        this.trailProvider = trailProvider;
        this.color = color;
        this.stroke = stroke;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj) {
        ColorTokens colorTokens;
        PaintScope drawScope = (PaintScope) obj;
        long color = this.color;
        StrokeStyle stroke = this.stroke;
        long backgroundColor = this.backgroundColor;
        // The rotation value is a fraction of a full turn, so 0.25 becomes 90 degrees.
        float progressSweep = ((Number) this.rotation.getValue()).floatValue() * 360.0f;
        CapStyles.INSTANCE.getClass();
        float gap = this.offset;
        // sweepAngle is added to the gap only when strokeCap is nonzero and the height (low half
        // of size) is not greater than the width (high half).
        if (this.strokeCap != 0 && !(Float.intBitsToFloat((int) (drawScope.size() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.size() >> 32)))) {
            gap += this.sweepAngle;
            colorTokens = ThemeTokens.defaultTokens;
        }
        // Converts the gap length into degrees of the circle's circumference.
        float gapDegrees = gap / (float) (drawScope.pxToDp(Float.intBitsToFloat((int) (drawScope.size() >> 32))) * 3.141592653589793) * 360.0f;
        float startAngle = ((Number) this.offsetProvider.getValue()).floatValue();
        float rotationAngle = ((Number) this.trailProvider.getValue()).floatValue() + startAngle;
        long center = drawScope.center();
        DrawState drawState = drawScope.context();
        long previousSize = drawState.getSize();
        drawState.getCanvas().save();
        try {
            ((TransformOps) drawState.transform).rotate(rotationAngle, center);
            // The gap is clamped to progressSweep. For example, progressSweep 90 and gapDegrees 10
            // start the first arc at 100 with a sweep of 360 - 90 - 20 = 250, which leaves 10
            // degrees free at each end.
            ProgressArcs.drawIndicatorArc(drawScope, Math.min(progressSweep, gapDegrees) + progressSweep, 360.0f - progressSweep - Math.min(progressSweep, gapDegrees) * 2.0f, color, stroke);
            ProgressArcs.drawIndicatorArc(drawScope, 0.0f, progressSweep, backgroundColor, stroke);
        } finally {
            // Because this runs in finally, the canvas is restored and the size reset even if
            // drawing an arc throws.
            drawState.getCanvas().restore();
            drawState.setSize(previousSize);
        }
        return NoResult.INSTANCE;
    }
}
