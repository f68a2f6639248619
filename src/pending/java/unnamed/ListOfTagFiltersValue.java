/*
 * Serializable TagFiltersType variant wrapping a list of tag filters; equality and hashing depend
 * on the list alone.
 */
package unnamed;

import com.algolia.client.model.recommend.TagFilters$ListOfTagFiltersValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableModel
public final class ListOfTagFiltersValue implements TagFiltersType {

    public static final TagFilters$ListOfTagFiltersValue$Companion Companion = new TagFilters$ListOfTagFiltersValue$Companion(0);

    /**
     * The child serializer is built lazily in PUBLICATION mode: concurrent first accesses may each
     * build one, but all callers then see the first stored value.
     */
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider3(0))};

    public final List value;

    public ListOfTagFiltersValue(List value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ListOfTagFiltersValue) && Intrinsics.areEqual(this.value, ((ListOfTagFiltersValue) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Passes prefix, suffix and list to HashCombiner.wrapValue to build the text form.
        return HashCombiner.wrapValue("ListOfTagFiltersValue(value=", ")", this.value);
    }
}
