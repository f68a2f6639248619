/*
 * Value object pairing a decoded Image2 with a flag telling whether it was sampled, with equals,
 * hashCode and toString built from both fields.
 */
package unnamed;

public final class DecodeResult {
    public final Image2 image;
    public final boolean isSampled;

    public DecodeResult(Image2 image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecodeResult) {
            DecodeResult decodeResult = (DecodeResult) obj;
            // Two results are equal only when their images are equal and their flags match.
            return this.image.equals(decodeResult.image) && this.isSampled == decodeResult.isSampled;
        }
        return false;
    }

    public final int hashCode() {
        // Example: an image hash of 2 with isSampled true gives 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.isSampled) + (this.image.hashCode() * 31);
    }

    public final String toString() {
        return ArgsStringHelper.appendTail(new StringBuilder("DecodeResult(image=").append(this.image).append(", isSampled="), this.isSampled, ')');
    }
}
