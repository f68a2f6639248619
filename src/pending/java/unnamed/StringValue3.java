/*
 * Serializable wrapper for a string price whose equality, hash code and text form depend only on
 * the wrapped string.
 */
package unnamed;

import com.algolia.client.model.insights.Price$StringValue$Companion;

@SerializableMarker
public final class StringValue3 implements PriceSerializable {
    public static final Price$StringValue$Companion Companion = new Price$StringValue$Companion(0);
    public final String value;

    public StringValue3(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof StringValue3) && EqualityChecks.areEqual(this.value, ((StringValue3) other).value);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which goes through EqualityChecks, this throws NullPointerException when
        // value is null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsStringHelper.concat("StringValue(value=", this.value, ")");
    }
}
