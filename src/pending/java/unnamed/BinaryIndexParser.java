package unnamed;

import java.util.Arrays;

public final class BinaryIndexParser {
    private BinaryIndexParser() {
    }

    /**
     * Reads a table of 18-byte entries that each start with two longs,
     * stopping early at an entry whose first long is -1.
     *
     * @param reader the reader
     * @return the parsed table
     */
    public static BinaryIndex parse(ByteReader reader) {
        // One leading byte precedes the size.
        reader.skip(1);

        int size = reader.readInt();
        if (size < 0) {
            throw new IllegalArgumentException("Invalid index size: " + size);
        }
        long end = (long) reader.position + size;
        // Each entry is 8 + 8 + 2 = 18 bytes. A size of 180 gives 10 entries, and any remainder
        // under 18 bytes is skipped at the end.
        int elements = size / ((Long.SIZE * 2 / 8) + (Short.SIZE / 8));
        // The arrays grow with the entries actually read rather than the declared size.
        long[] offsets = new long[Math.min(elements, 64)];
        long[] dataBlockLengths = new long[offsets.length];

        int count = 0;
        int i;
        for (i = 0; i < elements; i++) {
            long position = reader.readLong();
            if (position == -1L) { // Sentinel entry: truncate the arrays and stop.
                break;
            }
            if (count == offsets.length) {
                // Doubles the capacity but never past the declared entry count. For example, 64
                // grows to 128, or to elements if that is smaller.
                int newLength = (int) Math.min((long) elements, Math.max(1L, offsets.length * 2L));
                offsets = Arrays.copyOf(offsets, newLength);
                dataBlockLengths = Arrays.copyOf(dataBlockLengths, newLength);
            }
            offsets[count] = position;
            dataBlockLengths[count] = reader.readLong();
            count++;
            reader.skip(2); // Skip the last two bytes of the entry.
        }
        if (count != offsets.length) {
            offsets = Arrays.copyOf(offsets, count);
            dataBlockLengths = Arrays.copyOf(dataBlockLengths, count);
        }

        // Skips whatever follows the last entry read, including the rest of a sentinel entry, so
        // the reader always ends at the start position plus size.
        long remaining = end - reader.position;
        reader.skip((int) remaining);

        return new BinaryIndex(offsets, dataBlockLengths);
    }
}
