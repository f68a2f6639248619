/*
 * Serializable search-request variant that wraps a single SearchParamsString and bases equality,
 * hash and string form on that one value.
 */
package unnamed;

import com.algolia.client.model.search.SearchParams$SearchParamsStringValue$Companion;
import com.algolia.client.model.search.SearchParamsString;

@SerializableMarker
public final class SearchParamsStringValue implements SearchRequestFactory {
    /**
     * Companion built once with argument 0 and exposed as a static field.
     */
    public static final SearchParams$SearchParamsStringValue$Companion Companion = new SearchParams$SearchParamsStringValue$Companion(0);
    public final SearchParamsString value;

    public SearchParamsStringValue(final SearchParamsString q) {
        super();
        this.value = q;
    }

    @Override
    public final boolean equals(final Object o) {
        // Only another SearchParamsStringValue can be equal; the same value wrapped in a different
        // type gives false.
        if (o instanceof SearchParamsStringValue) {
            final SearchParamsString value = ((SearchParamsStringValue)o).value;
            if (ObjectsUtils.areEqual(this.value, value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value makes this throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as SearchParamsStringValue(value=...), using the value's own toString.
        final StringBuilder sb = new StringBuilder("SearchParamsStringValue(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
