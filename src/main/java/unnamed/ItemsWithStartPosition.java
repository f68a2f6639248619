/*
 * Immutable value holding a copied list of items with a start index and a timestamp, compared and
 * hashed by all three fields so two equal snapshots are interchangeable, for example as map keys.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;

import java.util.List;

public final class ItemsWithStartPosition {
    public final ImmutableList items;
    public final int index;
    public final long timestamp;

    public ItemsWithStartPosition(List list, int index, long timestamp) {
        // The list is copied, so later changes to the caller's list do not reach this object, and
        // ImmutableList.copyOf throws NullPointerException on a null list or a null element.
        this.items = ImmutableList.copyOf(list);
        this.index = index;
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsWithStartPosition)) {
            return false;
        }
        ItemsWithStartPosition other = (ItemsWithStartPosition) obj;
        return this.items.equals(other.items) && this.index == other.index && this.timestamp == other.timestamp;
    }

    public int hashCode() {
        // The three field hashes are combined with the multiplier 31, so any two objects that
        // equals accepts get the same hash.
        return (((this.items.hashCode() * 31) + this.index) * 31) + Longs.hashCode(this.timestamp);
    }
}
