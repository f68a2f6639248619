/*
 * Keeps several values per key in an OpenHashMap, storing a single value directly and several in
 * an ObjectList. removeLastValue pops from the entry under the null key and collapses the storage
 * as it shrinks. flattenValues scans the map's metadata groups and expands every entry, list or
 * single, into one ObjectList.
 */
package unnamed;

public final class MultiValueMap {
    public final OpenHashMap map;

    public MultiValueMap(OpenHashMap map) {
        this.map = map;
    }

    public static OpenHashMap create() {
        return new OpenHashMap(null);
    }

    /**
     * Returns null when nothing is stored under the null key; a plain value is removed whole and
     * returned.
     */
    public static final Object removeLastValue(OpenHashMap map) {
        Object value = map.get(null);
        if (value == null) {
            return null;
        }
        if (!(value instanceof ObjectList)) {
            map.remove(null);
            return value;
        }
        ObjectList list = (ObjectList) value;
        if (list.isEmpty()) {
            // An empty stored list is handed to DispatchingCreator.throwNoSuchElementWithMessage
            // instead of yielding a value.
            DispatchingCreator.throwNoSuchElementWithMessage("List is empty.");
            return null;
        }
        // Takes from the end, so repeated calls return values in reverse of their list order.
        Object last = list.get(list.size - 1);
        list.removeAt(list.size - 1);
        last.getClass();
        if (list.isEmpty()) {
            map.remove(null);
        }
        // a single remaining value is stored directly instead of in a list
        if (list.size == 1) {
            map.set(null, list.first());
        }
        return last;
    }

    public static final ObjectList flattenValues(OpenHashMap map) {
        // An empty map yields the shared EmptyLists.EMPTY instance, not a fresh list.
        if (map.isEmpty()) {
            ObjectList empty = EmptyLists.EMPTY;
            empty.getClass();
            return EmptyLists.EMPTY;
        }
        ObjectList result = new ObjectList(null);
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // skip groups in which no slot is occupied
                if (((~word) << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Eight slots for each group before the last; when group equals lastGroup, ~0
                    // >>> 31 is 1, so only 7 slots are read and the loop then ends.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A low metadata byte below 128 marks a slot that is read; its value index
                        // is group * 8 + slot, so group 2, slot 3 gives 19.
                        if ((word & 255) < 128) {
                            Object value = values[(group << 3) + slot];
                            if (value instanceof ObjectList) {
                                ObjectList list = (ObjectList) value;
                                result.addAll(list);
                            } else {
                                value.getClass();
                                result.add(value);
                            }
                        }
                        // Shifts the next slot's metadata byte into the low eight bits.
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return result;
    }

    /**
     * Equality, hashing and text form all delegate to the wrapped map.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MultiValueMap) && this.map.equals(((MultiValueMap) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ')';
    }
}
