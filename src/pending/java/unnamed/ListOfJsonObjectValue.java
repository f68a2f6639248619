/*
 * Filter-union variant that wraps a list of JSON objects for the re-ranking model, marked
 * serializable with a companion and a one-element array of lazily created child serializers
 * requested with PUBLICATION thread-safety mode. Equality and hashing delegate to the wrapped
 * list, and hashCode requires it to be non-null.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ReRankingApplyFilterUnion$ListOfJsonObjectValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerializableMarker
public final class ListOfJsonObjectValue implements FilterUnionValue {
    public static final ReRankingApplyFilterUnion$ListOfJsonObjectValue$Companion Companion = new ReRankingApplyFilterUnion$ListOfJsonObjectValue$Companion(0);
    public static final Lazy2[] childSerializers = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(3))};
    public final List value;

    public ListOfJsonObjectValue(List list) {
        this.value = list;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ListOfJsonObjectValue) && Equality.areEqual(this.value, ((ListOfJsonObjectValue) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return StringConcat.surround("ListOfJsonObjectValue(value=", ")", this.value);
    }
}
