/*
 * Wraps a list of strings as one variant of the automatic facet filter value. Equality and hashing
 * delegate to the wrapped list, and the single child serializer is created lazily.
 */
package unnamed;

import com.algolia.client.model.search.AutomaticFacetFilters$ListOfStringValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfStringValue implements AutomaticFacetFiltersHolder {
    public static final AutomaticFacetFilters$ListOfStringValue$Companion Companion = new AutomaticFacetFilters$ListOfStringValue$Companion(0);
    /**
     * PUBLICATION mode lets several threads run the initializer concurrently, but only one result
     * is published and then shared.
     */
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new LazySerializerSupplier(4))};
    public final List value;

    public ListOfStringValue(List value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Anything that is not a ListOfStringValue, including null, compares unequal.
        if (other instanceof ListOfStringValue) {
            List otherList = ((ListOfStringValue) other).value;
            return EqualityUtil.areEqual(this.value, otherList);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.value.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Places the list between the given prefix and the closing parenthesis.
        String str = StringFormats.wrapList("ListOfStringValue(value=", ")", this.value);
        return str;
    }
}
