/*
 * Draw callback that first draws a full 360-degree arc, then a second arc placed and sized from
 * four state values read on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SpinnerDrawLambda implements Function1 {

    public final long startTime;

    public final StrokeStyle easing;

    public final float strokeWidth;

    public final long duration;

    public final StateValue startAngle;

    public final StateValue startValue;

    public final StateValue endValue;

    public final StateValue offset;

    public SpinnerDrawLambda(long startTime, StrokeStyle easing, float strokeWidth, long duration, MutableStateValue startAngle, MutableStateValue startValue, MutableStateValue endValue, MutableStateValue offset) {
        this.startTime = startTime;
        this.easing = easing;
        this.strokeWidth = strokeWidth;
        this.duration = duration;
        this.startAngle = startAngle;
        this.startValue = startValue;
        this.endValue = endValue;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        float capOffset;
        DrawScope drawScope = (DrawScope) obj;
        long startTime = this.startTime;
        StrokeStyle easing = this.easing;
        SpinnerDrawing.drawArc(drawScope, 0.0f, 360.0f, startTime, easing);
        // Rotation steps by 216 per count, wrapped below 360 and shifted by -90; e.g. a count of 2
        // gives 432 % 360 - 90 = -18, an offset of 10 makes -8, and an end value of 30 puts arcEnd
        // at 22.
        float rotation = 216.0f * ((Number) this.startAngle.getValue()).intValue();
        float sweep = Math.abs(((Number) this.startValue.getValue()).floatValue() - ((Number) this.endValue.getValue()).floatValue());
        StateValue offset = this.offset;
        float arcStart = ((Number) offset.getValue()).floatValue() + (rotation % 360.0f + -90.0f);
        float arcEnd = ((Number) this.endValue.getValue()).floatValue() + arcStart;
        int cap = easing.cap;
        CapStyle.Companion.getClass();
        // With cap 0 no extra shift is added; otherwise the start moves by half the stroke's
        // angular width, e.g. stroke 4 on radius 24 gives 4 / 24 * 57.29578 / 2, about 4.77.
        if (cap == 0) {
            capOffset = 0.0f;
        } else {
            float radius = SpinnerDrawing.indicatorSize / 2.0f;
            ColorTokens colorTokens = ThemeTokens.DEFAULT;
            // Half the cap's angular size, converted from radians to degrees
            capOffset = this.strokeWidth / radius * 57.29578f / 2.0f;
        }
        // The sweep is at least 0.1, so equal start and end values never pass a zero sweep to
        // drawArc.
        SpinnerDrawing.drawArc(drawScope, arcEnd + capOffset, Math.max(sweep, 0.1f), this.duration, easing);
        return Unit.INSTANCE;
    }
}
