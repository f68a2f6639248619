/*
 * Value pairing a variance with a metadata type, where either may be null and EMPTY has both null.
 * equals requires the same variance reference and types that i65.a accepts, and hashCode combines
 * the null-safe hashes of both fields.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmVariance;

public final class KmTypeProjection {

    public static final KmTypeProjection EMPTY;
    public final KmVariance variance;
    public final MetadataType type;

    static {
        new ProjectionCompanion(0);
        EMPTY = new KmTypeProjection(null, null);
    }

    public KmTypeProjection(KmVariance variance, MetadataType type) {
        this.variance = variance;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KmTypeProjection)) {
            return false;
        }
        KmTypeProjection kmTypeProjection = (KmTypeProjection) obj;
        // Variance is compared by reference with !=, not with equals.
        if (this.variance != kmTypeProjection.variance) {
            return false;
        }
        return i65.a(this.type, kmTypeProjection.type);
    }

    public final int hashCode() {
        KmVariance kmVariance = this.variance;
        // A null field contributes 0, so EMPTY hashes to 0 * 31 + 0 = 0.
        int hashCode = (kmVariance == null ? 0 : kmVariance.hashCode()) * 31;
        MetadataType metadataType = this.type;
        return hashCode + (metadataType != null ? metadataType.hashCode() : 0);
    }

    public final String toString() {
        return "KmTypeProjection(variance=" + this.variance + ", type=" + this.type + ')';
    }
}
