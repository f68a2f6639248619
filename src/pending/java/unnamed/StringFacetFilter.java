/*
 * Serializable facet-filter entry that wraps one string value, with a shared companion created
 * when the class loads. Equality and hashing depend only on that string, and toString builds the
 * form StringValue(value=...).
 */
package unnamed;

import com.algolia.client.model.composition.FacetFilters$StringValue$Companion;

@SerializableMarker
public final class StringFacetFilter implements FacetFilterEntry {

    public static final FacetFilters$StringValue$Companion Companion;
    public final String value;

    static {
        Companion = new FacetFilters$StringValue$Companion(0);
    }

    public StringFacetFilter(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // A non-StringFacetFilter object, or null, fails this instanceof test; two null values
        // compare equal through Intrinsics.areEqual.
        if(!(other instanceof StringFacetFilter)) {
            return false;
        }
        String otherValue = ((StringFacetFilter)other).value;
        return Intrinsics.areEqual(this.value, otherValue);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal filters hash alike.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return ArgsStringHelper.concat("StringValue(value=", this.value, ")");
    }
}
