/*
 * Immutable pair of density and font scale, with equality, hashing and text form all based on both
 * values.
 */
package unnamed;

public final class DensityImpl implements DensityProvider {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with the bit-based Float.hashCode.
        return Float.compare(this.density, densityImpl.density) == 0 && Float.compare(this.fontScale, densityImpl.fontScale) == 0;
    }

    @Override // unnamed.DensityProvider
    public final float getDensity() {
        return this.density;
    }

    @Override // unnamed.DensityProvider
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as hash(density) * 31 + hash(fontScale), so swapping the two
        // values usually changes the hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
