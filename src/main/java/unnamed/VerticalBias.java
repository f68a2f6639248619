/*
 * Immutable value that places an item of a given size within the available space by a bias;
 * equality and hashing use only the bias.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public final int align(int size, int space) {
        // A bias of -1 gives 0, 0 centres the item and 1 uses the full gap; e.g. size 20, space
        // 100, bias 0 gives (1 + 0) * 40 = 40, and bias 1 gives 80.
        return Math.round((1.0F + this.bias) * ((space - size) / 2.0F));
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof VerticalBias && Float.compare(this.bias, ((VerticalBias) other).bias) == 0;
    }

    public VerticalBias(float bias) {
        super();
        this.bias = bias;
    }
}
