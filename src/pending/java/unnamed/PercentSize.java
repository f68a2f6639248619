/*
 * Size specification holding a percentage; equality and the hash use the float value alone.
 */
package unnamed;

import com.google.common.base.Objects;

public final class PercentSize extends SizeSpec {
    public final float percent;

    public PercentSize(float percent) {
        // NaN fails both comparisons, so it is rejected along with values like 100.5.
        Preconditions5.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    public PercentSize() {
        // -1 lies outside the checked range, so it cannot equal a value from the other
        // constructor.
        this.percent = -1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PercentSize)) {
            return false;
        }
        PercentSize percentSize = (PercentSize) obj;
        return this.percent == percentSize.percent;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Float.valueOf(this.percent));
    }
}
