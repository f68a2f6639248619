/*
 * Value type for a curve path segment defined by three coordinate pairs. Equality compares all six
 * fields, the hash is built from the same fields, and toString lists them in order.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public final float x3;

    public final float y3;

    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        // The fixed 2 is handed to PathSegment and is the same for every instance.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    /**
     * Uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f. This
     * matches the bit-based Float.hashCode used in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment curveToSegment = (CurveToSegment) obj;
        if (Float.compare(this.x1, curveToSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, curveToSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, curveToSegment.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, curveToSegment.y2) != 0) {
            return false;
        }
        if (Float.compare(this.x3, curveToSegment.x3) != 0) {
            return false;
        }
        return Float.compare(this.y3, curveToSegment.y3) == 0;
    }

    /**
     * Nests TextUtils2.hashFloatInt calls from x1 outward with multiplier 31, then adds y3's hash
     * last. It covers the same six fields as equals, so equal segments hash alike.
     */
    public final int hashCode() {
        return Float.hashCode(this.y3) + TextUtils2.hashFloatInt(this.x3, TextUtils2.hashFloatInt(this.y2, TextUtils2.hashFloatInt(this.x2, TextUtils2.hashFloatInt(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    /**
     * Prints as CurveTo(x1=..., ..., y3=...); the last value and the closing ')' are handed to
     * MapFactory.appendFloatAndClose to finish the string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        return MapFactory.appendFloatAndClose(sb, this.y3, ')');
    }
}
