/*
 * Immutable speed and pitch pair with a shared 1.0/1.0 DEFAULT. The constructor checks that both
 * values are positive via Preconditions5.checkArgument and precomputes speed in thousandths.
 * Equality compares only speed and pitch.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters2 implements CueSpec {
    public static final PlaybackParameters2 DEFAULT = new PlaybackParameters2(1.0f, 1.0f);
    public final float speed;
    public final float pitch;
    public final int scaledSpeed;

    public PlaybackParameters2(float speed, float pitch) {
        boolean z;
        boolean z2 = true;
        if (speed > 0.0f) {
            z = true;
        } else {
            z = false;
        }
        Preconditions5.checkArgument(z);
        if (pitch <= 0.0f) {
            z2 = false;
        }
        Preconditions5.checkArgument(z2);
        this.speed = speed;
        this.pitch = pitch;
        // Speed is scaled by 1000 and rounded, so 1.5 gives 1500 and 0.3333 gives 333.
        this.scaledSpeed = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || PlaybackParameters2.class != other.getClass()) {
            return false;
        }
        PlaybackParameters2 other2 = (PlaybackParameters2) other;
        // Floats are compared with ==, so scaledSpeed plays no part in equality.
        if (this.speed == other2.speed && this.pitch == other2.pitch) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals (17 * 31 + speedBits) * 31 + pitchBits, since 527 is 17 times 31.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] args = {this.speed, this.pitch};
        int sdkInt = MediaUtil.sdkInt;
        // Locale.US fixes the decimal point, so DEFAULT prints speed=1.00, pitch=1.00.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
