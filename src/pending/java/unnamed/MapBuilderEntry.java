/*
 * Live view of one slot in a MapBuilder's key and value arrays. Each read or write first compares
 * the map's modCount with the value captured at construction and throws
 * ConcurrentModificationException if they differ. The entry therefore works only until the map's
 * modCount changes. setValue writes through to the map and allocates its value array on first use.
 * equals, hashCode and toString all read through the checked accessors.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntry implements Map.Entry, MutableEntryMarker {
    public final MapBuilder map;
    public final int index;
    public final int expectedModCount;

    public MapBuilderEntry(final MapBuilder map, final int index) {
        super();
        // Fails fast with NullPointerException when the map is null.
        map.getClass();

        this.map = map;
        this.index = index;
        // Snapshot taken once; any later change to the map's modCount makes every access on this
        // entry throw.
        this.expectedModCount = this.map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Accepts any Map.Entry, not only this class, and compares key and then value; both reads
        // here throw if the map has changed.
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = entry.getKey();
            final Object key2 = this.getKey();
            if (ObjectsUtils.areEqual(key, key2)) {
                final Object value = entry.getValue();
                final Object value2 = this.getValue();
                if (ObjectsUtils.areEqual(value, value2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        this.checkForComodification();
        // index must lie within keysArray, or an ArrayIndexOutOfBoundsException results.
        return this.map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkForComodification();
        final Object[] b = this.map.valuesArray;
        // Throws NullPointerException while the map's value array has not been allocated yet.
        b.getClass();
        return b[this.index];
    }

    @Override
    public final int hashCode() {
        final Object key = this.getKey();
        int hashCode = 0;
        int hashCode2;
        if (key != null) {
            hashCode2 = key.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final Object value = this.getValue();
        if (value != null) {
            hashCode = value.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0; for example, key hash 6 and
        // value hash 3 give 5.
        return hashCode2 ^ hashCode;
    }

    @Override
    public final Object setValue(final Object value) {
        this.checkForComodification();
        final MapBuilder map = this.map;
        // Runs before any array change, so a failed mutability check leaves the values untouched.
        map.checkIsMutable();
        Object[] b;
        if ((b = map.valuesArray) == null) {
            // Values are allocated lazily with the same capacity as the keys
            final int length = map.keysArray.length;
            if (length < 0) {
                ErrorHelper.fail("capacity must be non-negative.");
                return null;
            }
            b = new Object[length];
            map.valuesArray = b;
        }
        final int index = this.index;
        // Returns the previous value, which is null when the array was just allocated.
        final Object o = b[index];
        b[index] = value;
        return o;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Renders as key=value, for example a=1, and throws if the map has changed.
        sb.append(this.getKey());
        sb.append('=');
        sb.append(this.getValue());
        return sb.toString();
    }
}
