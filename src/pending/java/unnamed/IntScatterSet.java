/*
 * Open-addressed hash set of ints that stores per-slot metadata bytes, eight per long. contains
 * hashes the element, uses the low 7 bits of the spread hash as a tag and the remaining bits as
 * the start offset, then scans 8-slot windows for bytes equal to the tag and confirms each hit
 * against elements. equals, hashCode and toString walk the metadata group by group and visit only
 * occupied slots, meaning slots whose byte has the top bit clear.
 */
package unnamed;

public abstract class IntScatterSet {
    /**
     * A byte below 128 marks an occupied slot and holds its 7-bit tag; contains may read the long
     * after a window's group, while the walks stop at length - 2.
     */
    public long[] metadata = ScatterGroups.EMPTY_GROUP;
    /**
     * Parallel to the metadata: slot n's value is elements[n].
     */
    public int[] elements = IntArrays.EMPTY;
    public int size;
    /**
     * ANDed onto every probe offset and slot index so they wrap within the table.
     */
    public int mask;

    private IntScatterSet() {
    }

    public IntScatterSet(int i) {
        this();
    }

    public final boolean contains(int element) {
        int hash = Integer.hashCode(element) * -862048943;
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int mask = this.mask;
        int probeOffset = (spread >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] metadata = this.metadata;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = metadata[groupIndex] >>> shift;
            // Reads 8 metadata bytes starting at an unaligned slot
            long group = ((metadata[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long match = (h2 * 72340172838076673L) ^ group;
            // The multiplier has 0x01 in every byte, so it repeats the tag 8 times and the XOR
            // zeroes matching bytes; this zero-byte test sets the top bit of each such byte, and
            // false hits are removed by the element compare. A tag in byte 2 gives bit 23, which
            // maps to slot probeOffset + 2.
            long candidates = (~match) & (match - 72340172838076673L) & -9187201950435737472L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset) & mask;
                    if (this.elements[index] != element) {
                        // Clears the lowest candidate bit so the next matching byte is tried.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group yet, so keep probing
                    if ((group & (~group << 6) & -9187201950435737472L) == 0L) {
                        // The step grows by 8 each round, so from offset 5 with mask 31 the
                        // windows start at 5, 13, 29 and then 21.
                        probeIndex += 8;
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntScatterSet)) {
            return false;
        }
        IntScatterSet other = (IntScatterSet) obj;
        if (other.size != this.size) {
            return false;
        }
        int[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        // Fewer than two longs means there are no groups to scan, so the sets count as equal
        // because their sizes already match.
        if (lastIndex < 0) {
            return true;
        }
        int i = 0;
        while (true) {
            long group = metadata[i];
            // Skips a group only when every byte has bit 7 set and bit 0 clear; every other group
            // is scanned slot by slot.
            if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                // The last group scans 7 slots and earlier ones scan 8, because ~(i - lastIndex)
                // is negative only when i equals lastIndex. With 3 longs, lastIndex is 1, so slots
                // 0 to 14 are visited.
                int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                for (int j = 0; j < slotCount; j++) {
                    // Sizes are already equal, so finding every element of this set in other is
                    // taken as equality, whatever the slot order.
                    if ((group & 255) < 128 && !other.contains(elements[(i << 3) + j])) {
                        return false;
                    }
                    group >>= 8;
                }
                // Only the last group has 7 slots, so this ends the walk after it.
                if (slotCount != 8) {
                    return true;
                }
            }
            if (i == lastIndex) {
                return true;
            }
            i++;
        }
    }

    @Override
    public final int hashCode() {
        int[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex < 0) {
            return 0;
        }
        int hash = 0;
        int i = 0;
        while (true) {
            long group = metadata[i];
            if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                for (int j = 0; j < slotCount; j++) {
                    if ((group & 255) < 128) {
                        // Integer.hashCode returns the value itself, so the hash is a wrapping sum
                        // that does not depend on slot order; {1, 2} hashes to 3.
                        hash += Integer.hashCode(elements[(i << 3) + j]);
                    }
                    group >>= 8;
                }
                if (slotCount != 8) {
                    return hash;
                }
            }
            if (i == lastIndex) {
                return hash;
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int[] elements = this.elements;
        long[] metadata = this.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int count = 0;
            while (true) {
                long group = metadata[i];
                if (((~group << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        if ((group & 255) < 128) {
                            int value = elements[(i << 3) + j];
                            if (count == -1) {
                                sb.append("...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append(", ");
                            }
                            // Elements appear in slot order, for example [3, 1] when 3 sits in an
                            // earlier slot than 1.
                            sb.append(value);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
