/*
 * Value holder for three corner sizes: small and medium are 4 and large is 0 for either
 * constructor. equals, hashCode and toString all use the three fields.
 */
package unnamed;

public final class Shapes {
    public final CornerSize large;
    public final CornerSize medium;
    public final CornerSize small;

    public Shapes() {
        this(0);
    }

    public Shapes(int i) {
        ThemeTokensCompanion tokens = ThemeTokens.INSTANCE;
        CornerSize shape = CornerSizes.cornerSize(4.0f);
        CornerSize shape2 = CornerSizes.cornerSize(4.0f);
        CornerSize shape3 = CornerSizes.cornerSize(0.0f);
        this.small = shape;
        this.medium = shape2;
        this.large = shape3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) other;
        return ObjectsUtils.areEqual(this.small, shapes.small) && ObjectsUtils.areEqual(this.medium, shapes.medium) && ObjectsUtils.areEqual(this.large, shapes.large);
    }

    @Override
    public final int hashCode() {
        // Combines with a base of 31 as ((small × 31) + medium) × 31 + large, matching the fields
        // equals compares.
        return this.large.hashCode() + ((this.medium.hashCode() + (this.small.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ")";
    }
}
