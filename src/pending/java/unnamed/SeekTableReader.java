/*
 * Reads a seek table block: skips one byte, reads a 24-bit length, then parses up to length / 18
 * points of sample number and offset. It stops early at a sample number of -1 and finally skips to
 * the block's end.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTableReader {
    private SeekTableReader() {
    }

    public static SeekPointTable read(ByteReader reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        long end = (long)reader.position + (long)length;
        // each seek point takes 18 bytes: two longs and two skipped bytes
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];

        for(int i = 0; i < count; ++i) {
            long sampleNumber = reader.readLong();
            // A -1 trims both arrays to the i points already read.
            if (sampleNumber == -1L) {
                sampleNumbers = Arrays.copyOf(sampleNumbers, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }

            sampleNumbers[i] = sampleNumber;
            offsets[i] = reader.readLong();
            reader.skipBytes(2);
        }

        // E.g. length 40 gives count 2, reading 36 bytes, so 4 remain to skip.
        reader.skipBytes((int)(end - (long)reader.position));
        return new SeekPointTable(sampleNumbers, offsets);
    }
}
