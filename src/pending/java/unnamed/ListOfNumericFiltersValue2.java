/*
 * Wraps a list as one kind of numeric filter value, with equality, hashing and text form taken
 * entirely from that list. A companion and a lazily built serializer array support serialization.
 * The lazy entry uses publication mode, so concurrent first access may run the initializer more
 * than once, but all callers see one published value.
 */
package unnamed;

import com.algolia.client.model.composition.NumericFilters$ListOfNumericFiltersValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfNumericFiltersValue2 implements NumericFilterValue {

    public static final NumericFilters$ListOfNumericFiltersValue$Companion Companion = new NumericFilters$ListOfNumericFiltersValue$Companion(0);

    public static final Lazy2[] serializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new LazySerializerInit(9))};

    public final List value;

    @Override
    public final String toString() {
        return StringTemplates.wrap("ListOfNumericFiltersValue(value=", ")", this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ListOfNumericFiltersValue2) {
            List otherValue = ((ListOfNumericFiltersValue2) other).value;
            if (Intrinsics.areEqual(this.value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    public ListOfNumericFiltersValue2(List value) {
        super();
        this.value = value;
    }
}
