/*
 * Wraps a ClickedObjectIDs event as one case of EventsItemsHolder, with a companion for
 * serialization. equals, hashCode and toString all defer to the wrapped event, so two wrappers
 * match when their events are equal.
 */
package unnamed;

import com.algolia.client.model.insights.ClickedObjectIDs;
import com.algolia.client.model.insights.EventsItems$ClickedObjectIDsValue$Companion;

@SerializableModel
public final class ClickedObjectIdsValue implements EventsItemsHolder {
    public static final EventsItems$ClickedObjectIDsValue$Companion Companion = new EventsItems$ClickedObjectIDsValue$Companion(0);
    public final ClickedObjectIDs value;

    public ClickedObjectIdsValue(ClickedObjectIDs value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A null or differently typed object fails instanceof and is unequal.
        if (!(obj instanceof ClickedObjectIdsValue)) {
            return false;
        }
        ClickedObjectIDs clickedObjectIDs = ((ClickedObjectIdsValue) obj).value;
        return Intrinsics.areEqual(this.value, clickedObjectIDs);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ClickedObjectIDsValue(value=" + this.value + ')';
    }
}
