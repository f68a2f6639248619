/*
 * Wraps a plain boolean so a true or false setting can stand where the typo-tolerance union type
 * is expected. Equality, hashing and text output depend on the boolean alone, so exactly two
 * distinct values exist.
 */
package unnamed;

import com.algolia.client.model.agentstudio.TypoToleranceUnion$BooleanValue$Companion;

@SerializableMarker
public final class TypoToleranceBooleanValue implements TypoToleranceVariant {
    public static final TypoToleranceUnion$BooleanValue$Companion Companion = new TypoToleranceUnion$BooleanValue$Companion(0);
    public final boolean value;

    public TypoToleranceBooleanValue(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // An instance of any other variant is never equal to this one, even when it carries the
        // same boolean.
        if ((obj instanceof TypoToleranceBooleanValue) && this.value == ((TypoToleranceBooleanValue) obj).value) {
            return true;
        }
        return false;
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
