/*
 * Holds the start value f for the delay, then blends toward f2 along the easing curve over the
 * duration, and stays at f2 after that. Both times are stored multiplied by 1,000,000, and
 * getDuration returns their sum.
 */
package unnamed;

public final class DelayedTween implements FloatSpec {
    public final int durationSeconds;
    public final EasingFunction easing;

    public final long durationMicros;

    public final long delayMicros;

    public DelayedTween() {
        this(300, 0, EasingFunctions.standard);
    }

    public DelayedTween(int i, int i2, EasingFunction easing) {
        this.durationSeconds = i;
        this.easing = easing;
        this.durationMicros = i * 1000000L;
        this.delayMicros = i2 * 1000000L;
    }

    @Override // unnamed.FloatSpec
    public final float getVelocity(float f, float f2, float f3, long time) {
        long j = time - this.delayMicros;
        if (j < 0) {
            j = 0;
        }
        long j2 = this.durationMicros;
        if (j > j2) {
            j = j2;
        }
        if (j == 0) {
            // At zero elapsed time the given initial velocity f3 is returned unchanged.
            return f3;
        }
        // Backward difference over 1,000,000 time units, times 1000; e.g. linear easing from 0 to
        // 300, duration 300, no delay gives (1 - 0) * 1000 = 1000.
        return (getValue(f, f2, f3, j) - getValue(f, f2, f3, j - 1000000L)) * 1000.0f;
    }

    @Override // unnamed.FloatSpec
    public final long getDuration(float f, float f2, float f3) {
        return this.delayMicros + this.durationMicros;
    }

    @Override // unnamed.FloatSpec
    public final float getValue(float f, float f2, float f3, long j) {
        long j2 = j - this.delayMicros;
        if (j2 < 0) {
            j2 = 0;
        }
        long j3 = this.durationMicros;
        if (j2 > j3) {
            j2 = j3;
        }
        // A zero duration jumps straight to fraction 1 and avoids 0/0; otherwise e.g. 150,000,000
        // of 300,000,000 gives 0.5.
        float f4 = this.durationSeconds == 0 ? 1.0f : ((float) j2) / ((float) j3);
        float fD = this.easing.transform(f4);
        return (f2 * fD) + ((1.0f - fD) * f);
    }
}
