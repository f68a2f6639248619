/*
 * Wraps a single String as one case of InsideBoundingBoxUnion, with equality, hashing and text
 * form based on that value.
 */
package unnamed;

import com.algolia.client.model.agentstudio.InsideBoundingBoxUnion$StringValue$Companion;

@SerializableMarker
public final class StringValue2 implements InsideBoundingBoxUnion {
    public static final InsideBoundingBoxUnion$StringValue$Companion Companion = new InsideBoundingBoxUnion$StringValue$Companion(0);
    public final String value;

    public StringValue2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another StringValue2 can be equal, compared on value through EqualityHelper.
        if (other instanceof StringValue2) {
            return EqualityHelper.areEqual(this.value, ((StringValue2) other).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the string alone, so value must be non-null here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsStringHelper.concat("StringValue(value=", this.value, ")");
    }
}
