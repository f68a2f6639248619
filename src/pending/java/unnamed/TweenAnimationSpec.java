/*
 * Stores duration and delay for the getters and hands value and velocity sampling to a
 * FloatVectorSpec built around a DelayedTween. The tween gets the same duration, delay and easing.
 * Both sampling methods pass their arguments through unchanged, so timing and clamping are
 * whatever the wrapped spec applies.
 */
package unnamed;

/**
 * Duration-based animation spec with a start delay and an easing curve.
 *
 * <p>The no-argument constructor uses a duration of 300 milliseconds and no delay.
 */
public final class TweenAnimationSpec implements DurationVectorSpec {

  public final int durationMillis;
  public final int delayMillis;
  public final FloatVectorSpec animation;

  public TweenAnimationSpec(
      int durationMillis,
      int delay,
      EasingCurve easing) {
    this.durationMillis = durationMillis;
    delayMillis = delay;
    // Built once from the same arguments as the final fields, so the getters always match what the
    // tween animates.
    this.animation =
        new FloatVectorSpec(new DelayedTween(durationMillis, delay, easing));
  }

  public TweenAnimationSpec() {
    // Besides the documented 300 ms and zero delay, the easing is EasingDefaults.DEFAULT.
    this(300, 0, EasingDefaults.DEFAULT);
  }

  @Override
  public final int getDelayMillis() {
    return delayMillis;
  }

  @Override
  public final int getDurationMillis() {
    return durationMillis;
  }

  @Override
  public final VectorValue getValueFromNanos(
      long playTimeNanos,
      VectorValue initialValue,
      VectorValue targetValue,
      VectorValue initialVelocity) {
    // The play time is passed on in nanoseconds, and any conversion is left to the wrapped spec.
    return animation.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
  }

  @Override
  public final VectorValue getVelocityFromNanos(
      long playTimeNanos,
      VectorValue initialValue,
      VectorValue targetValue,
      VectorValue initialVelocity) {
    return animation.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
  }
}
