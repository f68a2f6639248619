/*
 * Builds a curved motion path between two points. It picks a control point equidistant from both
 * ends, lying on the horizontal or vertical line through one end. It then pulls that point toward
 * the chord midpoint if it lies too far, and draws a cubic whose two handles sit halfway from each
 * end to that point.
 */
package unnamed;

import android.graphics.Path;

public class CurvedPathProvider extends MotionPathProvider {
    public static final float TILT_FACTOR = (float) Math.tan(Math.toRadians(35.0d));
    public final float tilt = CurvedPathProvider.TILT_FACTOR;

    @Override
    public final Path getPath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        float f5 = f3 - f;
        float f6 = f4 - f2;
        // Squared chord length: start (0,0) and end (2,4) give 20, midpoint (1,2) and control
        // point (0,2.5), which is 2.5 from both ends.
        float f7 = (f6 * f6) + (f5 * f5);
        float f8 = (f + f3) / 2.0f;
        float f9 = (f2 + f4) / 2.0f;
        float f10 = 0.25f * f7;
        float f11 = f2 > f4 ? 1 : 0;
        float f13;
        float f14;
        if (Math.abs(f5) < Math.abs(f6)) {
            float abs = Math.abs(f7 / (2.0f * f6));
            if (f11 != 0) {
                f13 = abs + f4;
                f14 = f3;
            } else {
                f13 = abs + f2;
                f14 = f;
            }
        } else {
            float f15 = f7 / (2.0f * f5);
            if (f11 != 0) {
                f13 = f2;
                f14 = f15 + f;
            } else {
                f14 = f3 - f15;
                f13 = f4;
            }
        }
        float f16 = 0.0f * f10;
        float f17 = f8 - f14;
        float f18 = f9 - f13;
        float f19 = (f18 * f18) + (f17 * f17);
        // Largest allowed squared distance from control point to midpoint is (half chord × tan
        // 35°)², about 2.45 here, so (0,2.5) at 1.25 is kept.
        float f20 = f10 * this.tilt * this.tilt;
        // Pull the control point towards the midpoint when the arc would be too steep.
        if (f19 < f16) {
            f20 = f16;
        } else if (!(f19 > f20)) {
            f20 = 0.0f;
        }
        if (f20 != 0.0d) {
            // Ratio of allowed to actual distance, used as the fraction for the pull toward the
            // midpoint.
            float sqrt = (float) Math.sqrt(f20 / f19);
            f14 = InterpolationUtils.lerp(f14, f8, sqrt, f8);
            f13 = InterpolationUtils.lerp(f13, f9, sqrt, f9);
        }
        // For the example the handles are (0,1.25) and (1,3.25), ending at (2,4).
        path.cubicTo((f + f14) / 2.0f, (f2 + f13) / 2.0f, (f14 + f3) / 2.0f, (f13 + f4) / 2.0f, f3, f4);
        return path;
    }
}
