/*
 * Static helpers for android.widget.EdgeEffect that use the EdgeEffectCompat calls on API 31 and
 * above and the plain EdgeEffect calls below it. A fling is absorbed only when its projected
 * travel fits within the current pull, and releases can be batched through AccumulatingEdgeEffect.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat3 {
    public static final EdgeEffectCompat3 instance = new EdgeEffectCompat3();

    private EdgeEffectCompat3() {
    }

    public static float consumeFlingVelocity(EdgeEffect edgeEffect, float velocity, float deltaDistance, ScreenDensity density) {
        float gravity = 386.0878F;
        float dpi = 160.0F;
        float tuningFactor = 0.84F;
        float flingFriction = FlingConstants.scrollFriction;

        // Projected fling distance; the edge absorbs the fling only if it fits in the pulled distance
        double physicalCoefficient = density.getDensity() * gravity * dpi * tuningFactor;
        double scaledFriction = flingFriction * physicalCoefficient;
        // Projected distance = scaledFriction * exp(decelerationRatio / decelerationExponent *
        // ln(0.35 * |velocity| / scaledFriction)); the sign of velocity is dropped.
        double logFriction = Math.log((Math.abs(velocity) * 0.35F) / scaledFriction);
        float flingDistance = (float) (Math.exp((FlingConstants.decelerationRatio / FlingConstants.decelerationExponent) * logFriction) * scaledFriction);

        // Below API 31 getDistance is 0, so any positive projected distance fails this test and
        // nothing is absorbed. On success the whole velocity is reported as consumed.
        if (flingDistance <= getDistance(edgeEffect) * deltaDistance) {
            int roundedVelocity = DensityConverter.roundToInt(velocity);

            absorbEdge(edgeEffect, roundedVelocity);
            return velocity;
        } else {
            return 0.0F;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectCompat.INSTANCE.getClass();
            return EdgeEffectCompat.getDistanceCompat(edgeEffect);
        } else {
            return 0.0F;
        }
    }

    public static void absorbEdge(EdgeEffect effect, int velocity) {
        if (Build.VERSION.SDK_INT >= 31) {
            effect.onAbsorb(velocity);
        } else {
            // Below API 31 the absorb is applied only when the effect reports it has finished.
            if (effect.isFinished()) {
                effect.onAbsorb(velocity);
            }
        }
    }

    public static float pullEdge(EdgeEffect edgeEffect, float deltaDistance, float displacement) {

        if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectCompat.INSTANCE.getClass();
            return EdgeEffectCompat.onPullCompat(edgeEffect, deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            // Older platforms report no consumed amount, so the full delta is returned.
            return deltaDistance;
        }
    }

    public static void releaseEdge(EdgeEffect edgeEffect, float deltaY) {
        if (edgeEffect instanceof AccumulatingEdgeEffect) {
            AccumulatingEdgeEffect accumulating = (AccumulatingEdgeEffect) edgeEffect;
            // Deltas add up across calls and release fires only once their absolute total passes
            // releaseThreshold; with threshold 10, deltas 4, 4, 4 release on the third. The total
            // is not reset here.
            accumulating.accumulatedDelta += deltaY;

            if (Math.abs(accumulating.accumulatedDelta) > accumulating.releaseThreshold) {
                accumulating.onRelease();
            }
        } else {
            edgeEffect.onRelease();
        }
    }
}
