/*
 * Union variant wrapping a single boolean, with value-based equality and hashing and a
 * BooleanValue(value=...) string form.
 */
package unnamed;

import com.algolia.client.model.agentstudio.IgnorePluralsUnion$BooleanValue$Companion;

@SerializableMarker
public final class BooleanValueUnion implements IgnorePluralsUnionSpec {
    public final boolean value;

    public static final IgnorePluralsUnion$BooleanValue$Companion Companion = new IgnorePluralsUnion$BooleanValue$Companion(0);

    public BooleanValueUnion(boolean bool) {
        this.value = bool;
    }


    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (obj instanceof BooleanValueUnion) {
            return value == ((BooleanValueUnion) obj).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return "BooleanValue(value=" + value + ")";
    }
}
