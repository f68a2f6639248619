/*
 * Holds an item with an integer span from start to end and a string tag, requiring start not to
 * exceed end. copy$default rebuilds a Range under a bit mask, and equals, hashCode and toString
 * all use the same four fields.
 */
package unnamed;

public final class Range {
    public final int end;
    public final Object item;
    public final int start;
    public final String tag;

    public Range(Object obj, String str, int i, int i2) {
        this.item = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
        // Fields are set before the check; Range(x, 5, 3) reaches Preconditions3.require, while
        // Range(x, 3, 3) passes, so empty spans are allowed.
        if (!(i <= i2)) {
            Preconditions3.require("Reversed range is not supported");
        }
    }

    /**
     * Mask bit 1 keeps the old item instead of annotatedSpan, and bit 4 keeps the old end instead
     * of i; start and tag always come from range. With start 4, i 2 and mask 1, the new
     * Range(item, tag, 4, 2) hits the constructor check.
     */
    public static Range copy$default(Range range, AnnotatedSpan annotatedSpan, int i, int i2) {
        Object obj = annotatedSpan;
        if ((i2 & 1) != 0) {
            obj = range.item;
        }
        Object annotatedSpan2 = obj;
        int i3 = i2 & 4;
        int i4 = range.start;
        int i5 = range.end;
        int i6 = i;
        if (i3 != 0) {
            i6 = i5;
        }
        Range range2 = range;
        return new Range(annotatedSpan2, range2.tag, i4, i6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;

        if (!ObjectEquality.areEqual(this.item, range.item)) {
            return false;
        }
        if (this.start != range.start) {
            return false;
        }
        if (this.end != range.end) {
            return false;
        }

        if (!ObjectEquality.areEqual(this.tag, range.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item contributes 0 here.
        int combineHash = ArgsStringHelper.combineHash(this.end, ArgsStringHelper.combineHash(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
        return this.tag.hashCode() + combineHash;
    }

    @Override
    public final String toString() {
        Object obj = this.item;
        int i = this.start;
        int i2 = this.end;

        StringBuilder sb = new StringBuilder();
        sb.append("Range(item=");
        sb.append(obj);
        sb.append(", start=");
        sb.append(i);
        sb.append(", end=");
        sb.append(i2);
        sb.append(", tag=");
        String str = this.tag;

        return ArgsStringHelper.appendClose(sb, str, ')');
    }

    public Range(Object obj, int i, int i2) {
        this(obj, "", i, i2);
    }
}
