/*
 * Holds an EntryMap and three flags, of which only enabled starts out true. clearAll scans the
 * map's slot metadata before emptying the map, reading each stored EntryList up to its count.
 */
package unnamed;

public final class EntryHolder implements Releasable {
    public final EntryMap entries;
    public boolean paused;
    public boolean stopped;
    public boolean enabled;

    public EntryHolder() {
        this.enabled = true;
        this.entries = new EntryMap(null);
    }

    // Walks every occupied slot of the map, then clears it.
    public final void clearAll() {
        EntryMap map = this.entries;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = metadata[i];
                // Each metadata word packs one byte per slot for eight slots; this test skips a
                // whole word when none of those bytes marks an occupied slot.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // i2 is 8 for every word before the last and 7 for the last: with length 3,
                    // words 0 to 2 scan eight slots and word 3 scans seven.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    int i3 = 0;
                    while (i3 < i2) {
                        // A slot byte below 128 marks an occupied slot, whose value sits at index
                        // word*8 + slot.
                        if ((j & 255) < 128) {
                            Object value = values[(i << 3) + i3];
                            if (value instanceof EntryList) {
                                EntryList list = (EntryList) value;
                                Object[] items = list.a;
                                // Only the first b array entries of the list are treated as live.
                                int i4 = list.b;
                                for (int i5 = 0; i5 < i4; i5++) {
                                    Object item = items[i5];
                                }
                            }
                        }
                        j >>= 8;
                        i3++;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // The map is emptied even when the metadata holds fewer than two words and the scan loop
        // never runs.
        map.clear();
    }
}
