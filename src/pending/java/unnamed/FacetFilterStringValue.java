/*
 * Wraps a single string as a facet filter value, with equality, hash and text form all based on
 * that string.
 */
package unnamed;

import com.algolia.client.model.search.FacetFilters$StringValue$Companion;

@SerializableMarker
public final class FacetFilterStringValue implements FacetFiltersSpec {
    public static final FacetFilters$StringValue$Companion Companion = new FacetFilters$StringValue$Companion(0);
    public final String value;

    public FacetFilterStringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another FacetFilterStringValue whose value compares equal;
        // Intrinsics.areEqual also treats two null values as equal.
        if (!(other instanceof FacetFilterStringValue)) return false;
        FacetFilterStringValue that = (FacetFilterStringValue) other;
        String otherValue = that.value;
        return Intrinsics.areEqual(this.value, otherValue);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null value, since a null value throws NullPointerException here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsStringHelper.format("StringValue(value=", value, ")");
    }
}
