/*
 * Path command carrying a single y coordinate. It passes type code 3 to PathCommand and bases its
 * equality, hash and text form on y.
 */
package unnamed;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode, so equal commands always hash alike.
        return Float.compare(this.y, ((VerticalTo) other).y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    public final String toString() {
        return StringBuilders.finishWithFloat(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
