/*
 * Default method that limits a scroll delta to the part that overshoots min.
 */
package unnamed;

public interface ScrollDeltaClamp {
    ScrollCalculator DEFAULT = ScrollCalculator.DEFAULT;

    default float overscrollDelta(float delta, float currentValue, float min) {
        DEFAULT.getClass();
        float end = currentValue + delta;
        if (delta >= 0.0F && end <= min || delta < 0.0F && end > min) {
            return 0.0F;
        }
        // E.g. current 8, delta 5, min 10: overflow 3 is smaller than 5, so 3 is returned.
        float abs = Math.abs(delta);
        float overflow = end - min;
        if (abs < Math.abs(overflow)) {
            return delta;
        }
        return overflow;
    }
}
