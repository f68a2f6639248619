/*
 * Wraps a list as one variant of a numeric-filters union, with equality, hashing and string form
 * based on that list. The static companion and a lazily created serializer provider are set up at
 * class load to support serialization.
 */
package unnamed;

import com.algolia.client.model.agentstudio.NumericFiltersUnion$ListOfNumericFiltersUnionValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfNumericFiltersUnionValue implements NumericFiltersValue {
    public static final NumericFiltersUnion$ListOfNumericFiltersUnionValue$Companion Companion;
    public static final LazyValue[] childSerializerProviders;
    public final List value;

    static {
        Companion = new NumericFiltersUnion$ListOfNumericFiltersUnionValue$Companion(0);
        // PUBLICATION mode lets several threads compute the serializer at the same time, and the
        // first value to finish is the one kept.
        childSerializerProviders = new LazyValue[]{kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(10))};
    }

    public ListOfNumericFiltersUnionValue(final List value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return HashCombiner.surround("ListOfNumericFiltersUnionValue(value=", ")", this.value);
    }

    @Override
    public int hashCode() {
        // Hashes only the list, so wrappers holding equal lists produce equal hashes, matching
        // equals.
        return this.value.hashCode();
    }

    @Override
    public boolean equals(final Object other) {
        boolean e;
        if (this == other) {
            e = true;
        } else if (other instanceof ListOfNumericFiltersUnionValue) {
            e = (Equality.areEqual(this.value, ((ListOfNumericFiltersUnionValue) other).value));
        } else {
            e = false;
        }
        return e;
    }
}
