/*
 * Mutable float rectangle with left, top, right and bottom edges. It can be clipped by
 * intersection, shifted by a packed offset and tested for emptiness. The constructor used sets
 * kind, which only chooses the toString format.
 */
package unnamed;

public final class MutableRect {
    // 0: formatted as "MutableRect(...)", 1: formatted as "[l t r b]"
    public final int kind;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(MutableRect mutableRect) {
        this.kind = 1;
        this.left = mutableRect.left;
        this.top = mutableRect.top;
        this.right = mutableRect.right;
        this.bottom = mutableRect.bottom;
    }

    /**
     * Keeps the larger near edge and the smaller far edge on each axis. Example: (0,0,10,10)
     * intersected with (5,5,20,20) becomes (5,5,10,10). Disjoint rectangles end up with left >=
     * right or top >= bottom, which isEmptyArea reports.
     */
    public void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public boolean isEmptyArea() {
        float f = this.left;
        float f2 = this.right;
        // A zero width or zero height also counts as empty.
        return (f >= f2) | (this.top >= this.bottom);
    }

    public float sumOfX() {
        // Gives twice the horizontal centre; halve the result to get the midpoint.
        return this.left + this.right;
    }

    public float sumOfY() {
        return this.top + this.bottom;
    }

    /**
     * The x offset is the float in the high 32 bits and the y offset the float in the low 32 bits.
     * Both edges of an axis move by the same amount, so the size stays the same.
     */
    public void offsetBy(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "MutableRect(" + FloatFormatting.format(this.left) + ", " + FloatFormatting.format(this.top) + ", " + FloatFormatting.format(this.right) + ", " + FloatFormatting.format(this.bottom) + ")";
            default:
                return "[" + this.left + " " + this.top + " " + this.right + " " + this.bottom + "]";
        }
    }

    /**
     * Like the copy constructor, this constructor selects the bracket format.
     */
    public MutableRect(float f, float f2, float f3, float f4) {
        this.kind = 1;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public MutableRect() {
        this.kind = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }
}
