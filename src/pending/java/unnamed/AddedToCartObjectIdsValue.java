/*
 * Wraps one added-to-cart object-IDs event so it can stand where the events-items holder type is
 * expected. Equality, hashing and text output all come from the wrapped value.
 */
package unnamed;

import com.algolia.client.model.insights.AddedToCartObjectIDs;
import com.algolia.client.model.insights.EventsItems$AddedToCartObjectIDsValue$Companion;

@SerializableMarker
public final class AddedToCartObjectIdsValue implements EventsItemsHolder {
    public static final EventsItems$AddedToCartObjectIDsValue$Companion Companion = new EventsItems$AddedToCartObjectIDsValue$Companion(0);
    public final AddedToCartObjectIDs value;

    public AddedToCartObjectIdsValue(AddedToCartObjectIDs addedToCartObjectIDs) {
        this.value = addedToCartObjectIDs;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another wrapper of this exact class can be equal, and only when the two wrapped
        // values compare equal. A different variant holding an equal value is never equal.
        return (obj instanceof AddedToCartObjectIdsValue) && ObjectEquality.areEqual((Object) this.value, (Object) ((AddedToCartObjectIdsValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the wrapped value directly, so a null value makes this throw
        // NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "AddedToCartObjectIDsValue(value=" + this.value + ")";
    }
}
