/*
 * One case of NumericFilterValue that wraps a list of numeric filters. Its equality, hash and
 * string form all come from that list alone. A lazily created child serializer is exposed through
 * the static serializers array.
 */
package unnamed;

import com.algolia.client.model.search.NumericFilters$ListOfNumericFiltersValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfNumericFiltersValue implements NumericFilterValue {
    public static final NumericFilters$ListOfNumericFiltersValue$Companion Companion =
            new NumericFilters$ListOfNumericFiltersValue$Companion(0);
    /**
     * Holds a single lazy entry, at index 0, matching the one value field.
     */
    public static final Lazy2[] serializers;
    public final List value;

    static {
        Lazy2 childSerializer;
        // In Kotlin's PUBLICATION mode, several threads may run the initializer at once, but only
        // the first result is published.
        childSerializer =
                kotlin.b.b(
                        LazyThreadSafetyMode.PUBLICATION,
                        new SerializerProvider6(8));
        serializers =
                new Lazy2[] {
                    childSerializer
                };
    }

    public ListOfNumericFiltersValue(List value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares the lists only; any other type, including null, is unequal.
        if (obj instanceof ListOfNumericFiltersValue) {
            return i65.a(this.value, ((ListOfNumericFiltersValue) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the list alone, which matches equals; value must be non-null here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return AutoLoginBehavior.wrap("ListOfNumericFiltersValue(value=", ")", this.value);
    }
}
