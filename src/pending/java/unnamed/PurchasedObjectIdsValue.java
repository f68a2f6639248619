/*
 * Wraps a PurchasedObjectIDs as an event item value, with equality, hashing and string form all
 * based only on the wrapped value.
 */
package unnamed;

import com.algolia.client.model.insights.EventsItems$PurchasedObjectIDsValue$Companion;
import com.algolia.client.model.insights.PurchasedObjectIDs;

@SerializableMarker
public final class PurchasedObjectIdsValue implements EventItemValue {
    public static final EventsItems$PurchasedObjectIDsValue$Companion Companion = new EventsItems$PurchasedObjectIDsValue$Companion(0);

    public final PurchasedObjectIDs value;

    public PurchasedObjectIdsValue(PurchasedObjectIDs value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another wrapper whose wrapped value is equal according to
        // ObjectChecks.areEqual.
        return (other instanceof PurchasedObjectIdsValue) && ObjectChecks.areEqual(this.value, ((PurchasedObjectIdsValue) other).value);
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped value's own hash, which matches equals since equals compares only that
        // value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasedObjectIDsValue(value=" + this.value + ")";
    }
}
