/*
 * Immutable wrapper for one boolean used as a typo-tolerance option, with equality and hashing
 * based on that value and a "BooleanValue(value=...)" string form.
 */
package unnamed;

import com.algolia.client.model.composition.TypoTolerance$BooleanValue$Companion;

@SerializableMarker
public final class BooleanValue implements TypoToleranceOption {

    public static final TypoTolerance$BooleanValue$Companion
        Companion = new TypoTolerance$BooleanValue$Companion(0);

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        // True only for another BooleanValue holding the same flag; null and other option types
        // give false.
        return object instanceof BooleanValue
            && this.value == ((BooleanValue)object).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return TextUtils2.concatBoolean("BooleanValue(value=", ")", this.value);
    }
}
