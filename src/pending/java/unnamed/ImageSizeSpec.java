/*
 * Value object that combines a dimension, a Coil scale, a bitmap setting and a precision. equals
 * and hashCode both cover the same four fields, so equal specs always hash alike. Scale and
 * precision are compared by identity, and the other two fields through Equality.areEqual. Any
 * field may be null.
 */
package unnamed;

import coil.size.Precision;
import coil.size.Scale;

public final class ImageSizeSpec {
    public final BitmapSetting bitmapConfig;
    public final Transformer3 dimension;
    public final Precision precision;
    public final Scale scale;

    public ImageSizeSpec(Transformer3 dimension, Scale scale, BitmapSetting bitmapConfig, Precision precision) {
        this.dimension = dimension;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.precision = precision;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSizeSpec)) {
            return false;
        }
        ImageSizeSpec imageSizeSpec = (ImageSizeSpec) other;
        return Equality.areEqual(this.dimension, imageSizeSpec.dimension) && this.scale == imageSizeSpec.scale && Equality.areEqual(this.bitmapConfig, imageSizeSpec.bitmapConfig) && this.precision == imageSizeSpec.precision;
    }

    @Override
    public int hashCode() {
        Transformer3 transformer3 = this.dimension;
        // A null field contributes 0, so a spec with every field null hashes to 0.
        int hashCode = (transformer3 != null ? transformer3.hashCode() : 0) * 31;
        Scale scale = this.scale;
        // The multipliers differ between steps but are the same on every call, so the result stays
        // consistent with equals.
        int hashCode2 = (hashCode + (scale != null ? scale.hashCode() : 0)) * 28629151;
        BitmapSetting bitmapSetting = this.bitmapConfig;
        int hashCode3 = (hashCode2 + (bitmapSetting != null ? bitmapSetting.hashCode() : 0)) * 31;
        Precision precision = this.precision;
        return (hashCode3 + (precision != null ? precision.hashCode() : 0)) * 887503681;
    }
}
