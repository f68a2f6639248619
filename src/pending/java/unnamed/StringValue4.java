/*
 * Serializable wrapper around one string, with equals and hashCode based on the value, a toString
 * of the form StringValue(value=...), and a companion instance exposed statically.
 */
package unnamed;

import com.algolia.client.model.recommend.InsideBoundingBox$StringValue$Companion;

@SerializableMarker
public final class StringValue4 implements BoundingBoxValue {

    public static final InsideBoundingBox$StringValue$Companion Companion = new InsideBoundingBox$StringValue$Companion(0);

    public final String value;

    public StringValue4(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is not a StringValue4, including null, is unequal; otherwise the two
        // values are compared with Equality.areEqual.
        if (!(other instanceof StringValue4)) {
            return false;
        } else {
            String thisValue = this.value;
            String otherValue = ((StringValue4) other).value;
            if (Equality.areEqual(thisValue, otherValue)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // value.hashCode is called directly, so this needs a non-null value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsStringHelper.concat("StringValue(value=", this.value, ")");
    }
}
