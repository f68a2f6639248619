/*
 * Wraps one alignment line as a value. Equality, hash and text all depend only on that line, and
 * the superclass is always built with 0.
 */
package unnamed;

public final class AlignmentValue extends AbstractBase {
    public final AlignmentLine alignmentLine;

    public AlignmentValue(AlignmentLine lineAlignment) {
        super(0);
        this.alignmentLine = lineAlignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlignmentValue)) return false;
        AlignmentValue that = (AlignmentValue) other;
        return EqualityUtil.areEqual(this.alignmentLine, that.alignmentLine);
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so two equal values always produce the same hash.
        return this.alignmentLine.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(alignmentLine=" + this.alignmentLine + ")";
    }
}
