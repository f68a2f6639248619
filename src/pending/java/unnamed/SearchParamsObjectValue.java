/*
 * Wraps a SearchParamsObject as a SearchRequestFactory with value-based equality. equals needs the
 * same class and compares the wrapped values with i65.a, hashCode delegates to the value, and
 * toString prints it.
 */
package unnamed;

import com.algolia.client.model.search.SearchParams$SearchParamsObjectValue$Companion;
import com.algolia.client.model.search.SearchParamsObject;

@SerializableMarker
public final class SearchParamsObjectValue implements SearchRequestFactory {
    public final SearchParamsObject value;
    /**
     * Built once at class initialization, with 0 as its constructor argument.
     */
    public static final SearchParams$SearchParamsObjectValue$Companion Companion =
            new SearchParams$SearchParamsObjectValue$Companion(0);

    public SearchParamsObjectValue(SearchParamsObject value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SearchParamsObjectValue) && i65.a(value, ((SearchParamsObjectValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // A null value makes this throw NullPointerException.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchParamsObjectValue(value=" + value + ')';
    }
}
