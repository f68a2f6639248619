/*
 * Holds three integers as an immutable value with field-by-field equality, a matching hash and a
 * dotted text form that drops a zero third part.
 */
package unnamed;

public final class SemanticVersion {
    public static final SizeSpecFactory ZERO = new SizeSpecFactory(0);
    /**
     * DEFAULT uses 256 for all three parts, so it prints as 256.256.256.
     */
    public static final SemanticVersion DEFAULT = new SemanticVersion(256, 256, 256);
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion(int i, int i2, int i3) {
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        return this.major == semanticVersion.major && this.minor == semanticVersion.minor && this.patch == semanticVersion.patch;
    }

    @Override
    public final int hashCode() {
        // The hash mixes all three parts, so instances that are equal under equals hash alike.
        return Integer.hashCode(this.patch) + ArgsStringHelper.combine(this.minor, Integer.hashCode(this.major) * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.minor;
        int i2 = this.patch;
        int i3 = this.major;
        // A zero patch is left out, so (1, 2, 0) prints 1.2 while (1, 2, 3) prints 1.2.3.
        if (i2 != 0) {
            return i3 + "." + i + "." + i2;
        }
        return i3 + "." + i;
    }
}
