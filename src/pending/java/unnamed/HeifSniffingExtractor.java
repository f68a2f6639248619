/*
 * Recognizes HEIF streams by peeking at the file-type box header. Reading, output setup and
 * seeking all go straight to an image sample extractor set up for the image/heif MIME type.
 */
package unnamed;

public final class HeifSniffingExtractor implements Extractor2 {
    public final ScratchBuffer scratch;
    public final ImageSampleExtractor imageExtractor;

    public HeifSniffingExtractor() {
        ScratchBuffer buffer = new ScratchBuffer(4);
        this.scratch = buffer;
        this.imageExtractor = new ImageSampleExtractor(-1, -1, "image/heif");
    }

    @Override // unnamed.Extractor2
    public int read(ExtractorInputSource input, SeekPositionHolder seekPosition) {
        return this.imageExtractor.read(input, seekPosition);
    }

    @Override // unnamed.Extractor2
    public boolean sniff(ExtractorInputSource input) {
        DefaultInputSource source = (DefaultInputSource) input;
        // Skips the first four bytes, the box size field, so the next peek starts at the box type.
        source.advancePeekPosition(4, false);
        ScratchBuffer buffer = this.scratch;
        // The 4-byte scratch buffer is reset before each peek so that readUnsignedInt reads from
        // its start.
        buffer.reset(4);
        source.peekFully(buffer.data, 0, 4, false);
        // "ftyp"
        if (buffer.readUnsignedInt() != 1718909296) {
            return false;
        }
        // The peek position has already moved past the type, so this reads the next four bytes,
        // the major brand; only "heic" is accepted.
        buffer.reset(4);
        source.peekFully(buffer.data, 0, 4, false);
        // "heic"
        return buffer.readUnsignedInt() == 1751476579;
    }

    @Override // unnamed.Extractor2
    public void init(ExtractorOutputSink output) {
        this.imageExtractor.init(output);
    }

    @Override // unnamed.Extractor2
    public void release() {
    }

    @Override // unnamed.Extractor2
    public void seek(long position, long timeUs) {
        this.imageExtractor.seek(position, timeUs);
    }
}
