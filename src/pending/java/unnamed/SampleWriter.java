/*
 * Tracks the position within a fragment's samples and writes the encryption header for each sample
 * into a sample output. reset zeroes the fragment state and the counters and clears active.
 * getCurrentSampleDescription picks the encryption box for the current sample only while active is
 * set. advanceSubsample moves the counters forward per sample and per run. writeSample uses the
 * chosen box to emit a signal byte, the initialization vector and optional subsample data, and
 * returns the number of bytes written.
 */
package unnamed;

public final class SampleWriter {

    public final FragmentState sampleState;
    public final SampleOutput output;

    public TrackSampleInfo trackInfo;

    public SampleDefaults sampleTable;


    public final ParsableBytes headerBuffer;
    public final ParsableBytes subsampleHeaderBuffer;
    public final ParsableBytes dataBuffer;

    /**
     * sampleIndex counts every advance, even while inactive; subsampleIndex is the current run and
     * subsampleCounter is the position within that run.
     */
    public int sampleIndex;
    public int subsampleIndex;
    public int subsampleCounter;
    public int sampleCount;


    /**
     * While this is false, no encryption box is returned and writeSample writes nothing and
     * returns 0.
     */
    public boolean active;

    public SampleWriter(SampleOutput output, TrackSampleInfo trackFragment, SampleDefaults defaultSampleValues) {
        this.output = output;
        this.trackInfo = trackFragment;
        this.sampleTable = defaultSampleValues;
        sampleState = new FragmentState();
        headerBuffer = new ParsableBytes();
        // Sized to one byte, for the signal byte written before each vector.
        subsampleHeaderBuffer = new ParsableBytes(1);
        dataBuffer = new ParsableBytes();
        this.trackInfo = trackFragment;
        this.sampleTable = defaultSampleValues;
        // The output is given the track format once, before reset and before the first sample.
        output.format(trackFragment.track.format);
        reset();
    }

    public void reset() {
        sampleState.trackRunCount = 0;
        sampleState.nextFragmentDecodeTime = 0;
        sampleState.nextFragmentDecodeTimeIncludesMoov = false;
        sampleState.definesEncryptionData = false;
        sampleState.sampleEncryptionDataNeedsFill = false;
        sampleState.trackEncryptionBox = null;
        sampleIndex = 0;
        subsampleIndex = 0;
        subsampleCounter = 0;
        sampleCount = 0;
        active = false;
    }

    public EncryptionBox getCurrentSampleDescription() {
        if (active) {
            FragmentState sampleState = this.sampleState;
            SampleDefaults header = sampleState.header;
            int sdkLevel = DeviceInfo.sdkLevel;
            int descriptionIndex = header.sampleDescriptionIndex;
            EncryptionBox encryptionBox = sampleState.trackEncryptionBox;
            // A box set on the fragment state overrides the track's box for
            // header.sampleDescriptionIndex.
            if (encryptionBox == null) {
                encryptionBox = trackInfo.track.sampleDescriptionEncryptionBoxes[descriptionIndex];
            }
            // An unencrypted box yields null just as a missing box does, so callers treat both as
            // clear samples.
            if (encryptionBox != null && encryptionBox.isEncrypted) {
                return encryptionBox;
            }
        }
        return null;
    }

    public boolean advanceSubsample() {
        sampleIndex++;
        if (!active) {
            return false;
        }

        // Example: with trackRunLengths[0] = 3, the first two calls after a run starts return
        // true; the third reaches 3, moves to run 1, resets the counter and returns false.
        subsampleCounter++;
        if (subsampleCounter == sampleState.trackRunLengths[subsampleIndex]) {
            subsampleIndex++;
            subsampleCounter = 0;
            return false;
        }

        return true;
    }

    public int writeSample(int sampleSize, int clearBytes) {
        EncryptionBox description = getCurrentSampleDescription();
        if (description == null) {
            return 0;
        }

        // A per-sample vector size of zero means the box's default vector is used instead; it is
        // loaded into dataBuffer, and its length becomes the size.
        int sampleDataSize = description.perSampleIvSize;

        FragmentState sampleState = this.sampleState;
        ParsableBytes sampleData;
        if (sampleDataSize != 0) {
            sampleData = sampleState.sampleEncryptionData;
        } else {
            byte[] initVectorData = description.defaultInitializationVector;
            int sdkLevel = DeviceInfo.sdkLevel;
            dataBuffer.reset(initVectorData, initVectorData.length);
            sampleDataSize = initVectorData.length;
            sampleData = dataBuffer;
        }

        int index = sampleIndex;
        boolean hasSubsampleEncryptionData =
                sampleState.definesEncryptionData && sampleState.sampleHasSubsampleEncryptionTable[index];
        // Subsample data is written when the fragment has a subsample table for this sample, or
        // when clearBytes is non-zero.
        boolean writeSubsampleEncryptionData = hasSubsampleEncryptionData || clearBytes != 0;

        // size counts the signal byte plus the vector, and grows by whatever subsample data
        // follows.
        int size = sampleDataSize+1;
        boolean useIvData = writeSubsampleEncryptionData;
        // The signal byte holds the vector size in its low bits and sets 0x80 when subsample data
        // follows; for example, an 8-byte vector with subsamples gives 0x88.
        subsampleHeaderBuffer.data[0] = (byte) (sampleDataSize | (useIvData ? 0x80 : 0));
        subsampleHeaderBuffer.setPosition(0);
        output.sampleData(1, subsampleHeaderBuffer);

        output.sampleData(sampleDataSize, sampleData);

        if (!writeSubsampleEncryptionData) {
            return size;
        } else {
            ParsableBytes encryptionData;

            if (!hasSubsampleEncryptionData) {
                // With no table, one subsample is built: a count of 1, then clearBytes as 16 bits
                // and sampleSize as 32 bits, big-endian; for example, clearBytes 10 and sampleSize
                // 500 give 00 01 00 0A 00 00 01 F4, and size grows by 8.
                headerBuffer.reset(8);
                byte[] data = headerBuffer.data;
                data[0] = (byte) 0;
                data[1] = (byte) 1;
                data[2] = (byte) ((clearBytes >> 8) & 0xFF);
                data[3] = (byte) (clearBytes & 0xFF);
                data[4] = (byte) ((sampleSize >> 24) & 0xFF);
                data[5] = (byte) ((sampleSize >> 16) & 0xFF);
                data[6] = (byte) ((sampleSize >> 8) & 0xFF);
                data[7] = (byte) (sampleSize & 0xFF);
                output.sampleData(8, headerBuffer);
                return size+8;
            } else {
                encryptionData = sampleState.sampleEncryptionData;

                // The count is read and the position stepped back two bytes, so the whole table,
                // count included, is copied below.
                int subsampleCount = encryptionData.readUnsignedShort();
                encryptionData.skipBytes(-2);

                // Each entry takes 6 bytes after the 2-byte count, so 3 subsamples make 20 bytes.
                int encryptionDataLength = 2 + 6 * subsampleCount;
                if (clearBytes != 0) {
                    headerBuffer.reset(encryptionDataLength);
                    byte[] data = headerBuffer.data;
                    encryptionData.readBytes(data, 0, encryptionDataLength);
                    // Only the first entry's 16-bit clear count is raised by clearBytes, for
                    // example 16 + 10 becomes 26; the edit is made on the copy in headerBuffer,
                    // and that copy is what gets written.
                    int clearDataPosition = (((int) data[2] & 0xFF) << 8) | ((int) data[3] & 0xFF);
                    int modifiedClearDataPosition = clearDataPosition + clearBytes;
                    data[2] = (byte) ((modifiedClearDataPosition >> 8) & 0xFF);
                    data[3] = (byte) (modifiedClearDataPosition & 0xFF);
                    encryptionData = headerBuffer;
                }

                int hinzu = encryptionDataLength;
                output.sampleData(encryptionDataLength, encryptionData);
                return size + hinzu;
            }
        }
    }
}
