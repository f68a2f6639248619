/*
 * Wraps a list value for the recommend re-ranking filter model, with equality, hash and text all
 * taken from that list.
 */
package unnamed;

import com.algolia.client.model.recommend.ReRankingApplyFilter$ListOfReRankingApplyFilterValue$Companion;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerialModel
public final class ListOfReRankingApplyFilterValue implements ListValue {

    public static final ReRankingApplyFilter$ListOfReRankingApplyFilterValue$Companion Companion = new ReRankingApplyFilter$ListOfReRankingApplyFilterValue$Companion(0);
    /**
     * One LazyValue built by kotlin.b.b in PUBLICATION mode from SerializerSupplier(2), whose
     * invoke returns a SerializerWrapper around the recommend-package
     * ReRankingApplyFilterSerializer.
     */
    public static final LazyValue[] serializers$delegate = {kotlin.b.b(LazyThreadSafetyMode.PUBLICATION, new SerializerSupplier(2))};
    public final List value;

    public ListOfReRankingApplyFilterValue(List list) {
        this.value = list;

    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListOfReRankingApplyFilterValue) {
            return ObjectEquality.areEqual(this.value, ((ListOfReRankingApplyFilterValue) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null list makes this throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return TextFormat.surround("ListOfReRankingApplyFilterValue(value=", ")", this.value);
    }

}
