/*
 * Wraps a list of values for serialization, with equality, hash and text form all taken from that
 * list.
 */
package unnamed;

import com.algolia.client.model.search.AutoFilteringFilterEntry$ListOfStringValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class StringListValue implements ListOfStringValueType {

    public static final AutoFilteringFilterEntry$ListOfStringValue$Companion Companion = new AutoFilteringFilterEntry$ListOfStringValue$Companion(0);

    /**
     * Holds one child serializer made lazily by ChildSerializerFactory in PUBLICATION mode.
     * Concurrent first accesses may each run the factory, but all callers see the single value
     * that gets published.
     */
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(29))};

    public final List value;

    public StringListValue(List list) {
        this.value = list;
    }

    @Override
    public final boolean equals(Object object) {
        // Null and any other type are unequal; otherwise the two lists are compared with areEqual.
        if (!(object instanceof StringListValue)) {
            return false;
        }
        List list = ((StringListValue) object).value;
        return KotlinIntrinsics.areEqual(this.value, list);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // The text form uses the prefix ListOfStringValue, not this class's own name.
        return HashCombiner.concat("ListOfStringValue(value=", ")", this.value);
    }
}
