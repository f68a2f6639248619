/*
 * Parses a binary blob into a list of Codebook objects, returning null for any malformed input.
 * After a leading zero byte and seven skipped bytes, a header value selects either a raw-deflate
 * compressed body, which is inflated into a fresh ByteReader, or an uncompressed one. The body is
 * a sequence of size-prefixed chunks; chunks of one type are decoded into a Codebook and all
 * others are skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class CodebookParser {

    private CodebookParser() {
    }

    public static ArrayList parseCodebookList(ByteReader codeChunks) {
        ByteReader source = codeChunks;
        int nextByte = codeChunks.readUnsignedByte();
        // Any non-zero first byte rejects the whole input.
        if (nextByte != 0) {
            return null;
        } else {
            codeChunks.skipBytes(7);
            int codeChunkHeader = codeChunks.readInt();
            if (codeChunkHeader == 1684433976) {
                // Compressed payload: inflate it into a separate buffer
                source = new ByteReader();
                // nowrap mode expects raw deflate data with no zlib header; the inflater is ended
                // on success, on failure and on exception alike.
                Inflater inflater = new Inflater(true);
                boolean inflated;
                try {
                    inflated = AudioSessionUtil.inflate(codeChunks, source, inflater);
                } catch (Throwable th) {
                    inflater.end();
                    throw th;
                }
                if (!inflated) {
                    inflater.end();
                    return null;
                }
                inflater.end();
            } else {
                // Only the two recognised header values are accepted; anything else yields null.
                if (codeChunkHeader != 1918990112) {
                    return null;
                }
            }
            ArrayList codebooks2 = new ArrayList();
            int position = source.position;
            int limit = source.limit;
            while (position < limit) {
                // The chunk size counts from the chunk start, so i is the absolute end; a size of
                // zero or less, or one running past limit, aborts rather than looping or
                // overreading.
                int i = source.readInt() + position;
                if (i <= position || i > limit) {
                    return null;
                }
                // Chunks of other types are skipped by the jump to i below.
                if (source.readInt() == 1835365224) {
                    int channels = source.readInt();
                    Codebook codebook;
                    parse:
                    {
                        // Caps bound the array sizes taken from the input; exceeding any of them
                        // discards the whole result.
                        if (channels > 10000) {
                            codebook = null;
                            break parse;
                        }
                        float[] entryValues = new float[channels];
                        for (int entryIndex = 0; entryIndex < channels; entryIndex++) {
                            entryValues[entryIndex] = Float.intBitsToFloat(source.readInt());
                        }

                        int sampleRate = source.readInt();
                        if (sampleRate > 32000) {
                            codebook = null;
                            break parse;
                        }
                        double log2 = Math.log(2.0);
                        // Bits per index cover a signed delta over the value table, e.g. 100
                        // values gives ceil(log2(200)) = 8 bits.
                        int bitsPerId = (int) Math.ceil(Math.log(channels * 2.0) / log2);
                        byte[] data = source.data;
                        BitReader reader = new BitReader(data, data.length);
                        // The bit reader spans the whole buffer and starts at the byte reader's
                        // offset in bits; the byte reader is not advanced, which is fine because
                        // the chunk end is set explicitly afterwards.
                        reader.setPosition(source.position * 8);

                        // Each entry holds five zigzag-encoded deltas into the value table
                        float[] unpackedData = new float[sampleRate * 5];
                        int[] entryState = new int[5];
                        int outputIndex = 0;
                        for (int entryIndex = 0; entryIndex < sampleRate; entryIndex++) {
                            for (int slotIndex = 0; slotIndex < 5; slotIndex++) {
                                int baseDiff = entryState[slotIndex];
                                int diffBits = reader.readBits(bitsPerId);
                                // Zigzag decoding maps 4 to 2 and 5 to -3; each slot's delta is
                                // relative to the same slot of the previous entry, starting from
                                // 0.
                                int decodedIndex = (diffBits >> 1 ^ -(diffBits & 1)) + baseDiff;
                                if (decodedIndex >= channels || decodedIndex < 0) {
                                    codebook = null;
                                    break parse;
                                }
                                unpackedData[outputIndex] = entryValues[decodedIndex];
                                entryState[slotIndex] = decodedIndex;
                                outputIndex++;
                            }
                        }

                        // Rounds up to the next byte boundary, e.g. bit 13 becomes 16.
                        reader.setPosition(reader.getPosition() + 7 & ~7);
                        int mapCount = reader.readBits(32);
                        CodebookEntry[] maps = new CodebookEntry[mapCount];
                        for (int mapIndex = 0; mapIndex < mapCount; mapIndex++) {
                            int lookupType = reader.readBits(8);
                            int maxDelta = reader.readBits(8);
                            int mapEntryCount = reader.readBits(32);
                            if (mapEntryCount > 128000) {
                                codebook = null;
                                break parse;
                            }

                            // Map entries index the unpacked entries, so their width derives from
                            // the entry count the same way.
                            int bitsv = (int) Math.ceil(Math.log(sampleRate * 2.0) / log2);
                            float[] volumes = new float[mapEntryCount * 3];
                            float[] ranges = new float[mapEntryCount * 2];
                            // The delta base restarts at 0 for each map.
                            int previousMapIndex = 0;
                            for (int mapEntryIndex = 0; mapEntryIndex < mapEntryCount; mapEntryIndex++) {
                                int delta = reader.readBits(bitsv);
                                previousMapIndex = (delta >> 1 ^ -(delta & 1)) + previousMapIndex;
                                if (previousMapIndex < 0 || previousMapIndex >= sampleRate) {
                                    codebook = null;
                                    break parse;
                                }
                                // Of each five-value entry, the first three become volumes and the
                                // last two ranges.
                                volumes[mapEntryIndex * 3] = unpackedData[previousMapIndex * 5];
                                volumes[(mapEntryIndex * 3) + 1] = unpackedData[(previousMapIndex * 5) + 1];
                                volumes[(mapEntryIndex * 3) + 2] = unpackedData[(previousMapIndex * 5) + 2];
                                ranges[mapEntryIndex * 2] = unpackedData[(previousMapIndex * 5) + 3];
                                ranges[(mapEntryIndex * 2) + 1] = unpackedData[(previousMapIndex * 5) + 4];
                            }
                            maps[mapIndex] = new CodebookEntry(lookupType, volumes, ranges, maxDelta);
                        }
                        codebook = new Codebook(maps);
                    }
                    // One bad codebook rejects the whole list rather than skipping that chunk.
                    if (codebook == null) {
                        return null;
                    }
                    codebooks2.add(codebook);
                }
                source.setPosition(i);
                position = i;
            }
            // An empty list means no chunk of the wanted type was found.
            return codebooks2;
        }
    }
}
