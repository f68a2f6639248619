/*
 * Holds a mutable pair of floats as a two-component animation vector. Components are addressed by
 * index 0 and 1 through getComponent and setComponent. Equality and hashing compare both
 * components by value.
 */
package unnamed;

public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;
    public final int size;

    @Override
    public final int getSize() {
        return this.size;
    }


    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AnimationVector2D)) {
            return false;
        }
        AnimationVector2D vector = (AnimationVector2D) other;

        // Uses primitive == comparison, so a NaN component never compares equal, even to itself.
        if (vector.v1 == this.v1 && vector.v2 == this.v2) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(v1);
        // Combines the two component hashes as hash(v1) * 31 + hash(v2), so swapping v1 and v2
        // usually changes the result.
        return result * 31 + Float.hashCode(v2);
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }

    @Override
    public final AnimationVector newZeroVector() {
        return new AnimationVector2D(0.0F, 0.0F);
    }

    @Override
    public final float getComponent(int index) {

        if (index == 0) {
            return this.v1;
        }
        if (index == 1) {
            return this.v2;
        }

        // Indices other than 0 and 1 read as 0 instead of throwing.
        return 0.0F;
    }

    @Override
    public final void setComponent(float value, int index) {
        if (index == 0) {
            this.v1 = value;
        } else {
            if (index != 1) {
                // Indices other than 0 and 1 are ignored and leave the vector unchanged.
                return;
            }

            this.v2 = value;
        }
    }

    @Override
    public final void reset() {
        this.v1 = 0.0F;
        this.v2 = 0.0F;
    }

    public AnimationVector2D(float v1, float v2) {
        super(0);
        this.v1 = v1;
        this.v2 = v2;
        // The size is fixed at 2 and is what getSize reports. newZeroVector returns a fresh (0, 0)
        // instance on each call instead of sharing one.
        this.size = 2;
    }

}
