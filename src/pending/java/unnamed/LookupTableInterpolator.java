/*
 * Maps a value through a piecewise-linear curve given by parallel input and output arrays. It
 * works on the magnitude and reapplies the sign, so negative inputs mirror positive ones.
 */
package unnamed;

import java.util.Arrays;

public final class LookupTableInterpolator {

    public LookupTableInterpolator(int i) {
        this();
    }

    private LookupTableInterpolator() {}

    /**
     * Inputs must be sorted ascending and non-empty, and outputs must be at least as long. An
     * exact hit returns the matching output with the value's sign.
     */
    public static final float interpolate(LookupTableInterpolator interpolator, float value, float[] inputs, float[] outputs) {
        interpolator.getClass();
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        int binarySearch = Arrays.binarySearch(inputs, abs);
        if (binarySearch >= 0) {
            return signum * outputs[binarySearch];
        }
        // On a miss, binarySearch returns minus the insertion point minus one. For example, inputs
        // {1,2,4} and abs 3 give -3, so upperIndex is 2 and lowerIndex is 1.
        int upperIndex = (-binarySearch) - 1;
        int lowerIndex = upperIndex - 1;
        // Beyond the last entry the last ratio is applied linearly.
        if (lowerIndex >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            return lastInput == 0.0f ? 0.0f : (lastOutput / lastInput) * value;
        }
        float lowerInput;
        float upperInput;
        float lowerOutput;
        float upperOutput;
        // Below the first entry the curve starts at the origin.
        if (lowerIndex == -1) {
            upperInput = inputs[0];
            upperOutput = outputs[0];
            lowerInput = 0.0f;
            lowerOutput = 0.0f;
        } else {
            lowerInput = inputs[lowerIndex];
            upperInput = inputs[upperIndex];
            lowerOutput = outputs[lowerIndex];
            upperOutput = outputs[upperIndex];
        }
        // This is the fraction of the way between the two inputs, clamped to 0..1. Continuing the
        // example with outputs {10,20,40}, the fraction is (3-2)/(4-2)=0.5 and the result is
        // 0.5*(40-20)+20=30.
        float clamp = Math.max(0.0f, Math.min(1.0f, lowerInput == upperInput ? 0.0f : (abs - lowerInput) / (upperInput - lowerInput)));
        MathHelper.INSTANCE.getClass();
        return signum * ((clamp * (upperOutput - lowerOutput)) + lowerOutput);
    }
}
