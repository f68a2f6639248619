/*
 * Splits an MP3 elementary stream into frames and passes them to a SampleSink. consumeData is a
 * three-state machine: it scans for a sync pair, collects a 4-byte header in scratch, then copies
 * the rest of the frame, looping until the input is used up, so a single frame may span many
 * calls. initTracks must run first because it sets trackOutput; packetStarted supplies timestamps,
 * and seek restarts the scan without sending the format again.
 */
package unnamed;

/** Parses a continuous MP3 byte stream and extracts individual frames. */
public final class Mp3Reader implements ElementaryStreamReader {

  /**
   * state moves FINDING_HEADER to READING_HEADER to READING_FRAME and back to FINDING_HEADER after
   * each frame or bad header.
   */
  private static final int STATE_FINDING_HEADER = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME = 2;

  public final ParsableBytes scratch;
  public final Mp3Util.HeaderInfo headerReader;
  public final String trackId;

  public int state;
  public int frameSize;
  public long timeUs;
  public boolean lastByteWasSync;

  /**
   * bytesRead counts header and frame bytes together, so after the header it already stands at 4
   * and frameSize includes the header.
   */
  public int bytesRead;
  public String language;
  public SampleSink trackOutput;
  public long frameDurationUs;
  public boolean firstFrameSent;

  /**
   * Constructs a new reader for MP3 elementary streams.
   *
   * @param trackId Track language. Can be null.
   */
  public Mp3Reader(String trackId) {
    state = STATE_FINDING_HEADER;
    scratch = new ParsableBytes(4);
    // The scan stores only the second sync byte, so the first header byte is fixed to 0xFF here
    // once.
    scratch.data[0] = (byte) 0xFF;
    headerReader = new Mp3Util.HeaderInfo();
    // timeUs starts at this sentinel, and frames are only sampled once packetStarted has replaced
    // it.
    timeUs = -9223372036854775807L;
    this.trackId = trackId;
  }

  public Mp3Reader() {
    this(null);
  }

  @Override
  public void initTracks(TrackOutputFactory trackOutputFactory, TrackIdSource idGenerator) {
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    // The id taken from the id source becomes the format id, while the constructor argument
    // becomes the format language.
    language = (String) idGenerator.formatId;
    idGenerator.checkInitialized();
    trackOutput = trackOutputFactory.track(idGenerator.trackId, 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // A packet carrying the sentinel leaves the running timestamp as it was, so it keeps advancing
    // by frame duration.
    if (pesTimeUs != -9223372036854775807L) {
      this.timeUs = pesTimeUs;
    }
  }

  @Override
  public void packetFinished() {}

  @Override
  public void consumeData(ParsableBytes data) {
    Checks.checkStateNotNull(trackOutput);

    readLoop:
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_HEADER:
          {
            byte[] bytes = data.data;
            int startOffset = data.position;
            int limitOffset = data.limit;
            for (int i = startOffset; i < limitOffset; i++) {
              // A sync pair is a 0xFF byte followed by a byte with its top three bits set; for
              // example, FF FB matches because 0xFB & 0xE0 is 0xE0.
              boolean thisByteIsSync = (bytes[i] & 0xFF) == 0xFF;
              boolean nextByteIsSync = lastByteWasSync && (bytes[i] & 0xE0) == 0xE0;
              // lastByteWasSync stays set across calls, so a 0xFF at the end of one buffer still
              // pairs with a matching byte at the start of the next.
              lastByteWasSync = thisByteIsSync;
              if (nextByteIsSync) {
                // Position moves past the second sync byte; scratch now holds two header bytes, so
                // bytesRead is 2.
                data.setPosition(i + 1);
                lastByteWasSync = false;
                scratch.data[1] = bytes[i];
                bytesRead = 2;
                state = STATE_READING_HEADER;
                continue readLoop;
              }
            }
            // With no sync in this buffer, every byte is consumed, and the loop ends since none
            // are left.
            data.setPosition(limitOffset);
            break;
          }
        case STATE_READING_HEADER:
          {
            // At most the two missing header bytes are read, so a header split across buffers
            // completes on a later call.
            int headerSize = Math.min(data.bytesLeft(), 4 - bytesRead);
            data.readBytes(scratch.data, bytesRead, headerSize);
            bytesRead += headerSize;
            if (bytesRead < 4) {
              break;
            }

            scratch.setPosition(0);
            // On an invalid header its four bytes are already consumed, and scanning resumes after
            // them.
            if (!headerReader.isValid(scratch.readInt())) {
              // Invalid header; search for the next sync.
              bytesRead = 0;
              state = STATE_FINDING_HEADER;
              break;
            }

            frameSize = headerReader.frameSize;
            if (!firstFrameSent) {
              // Worked out once, from the first valid header: 1152 samples at 44100 Hz gives
              // 1152000000 / 44100 = 26122 µs by integer division, and later frames advance by
              // this value.
              frameDurationUs = headerReader.samplesPerFrame * 1000000L / headerReader.sampleRate;
              FormatBuilder formatBuilder = new FormatBuilder();
              formatBuilder.id = language;
              formatBuilder.sampleMimeType = headerReader.mimeType;
              // The format is sent only once, before the first frame's data, and seek does not
              // clear firstFrameSent.
              formatBuilder.maxInputSize = 4096;
              formatBuilder.channelCount = headerReader.channels;
              formatBuilder.sampleRate = headerReader.sampleRate;
              formatBuilder.language = trackId;
              trackOutput.format(new TrackFormat(formatBuilder));
              firstFrameSent = true;
            }

            scratch.setPosition(0);
            // The header bytes held in scratch are written first, since they are part of the
            // frame.
            trackOutput.sampleData(4, scratch);
            state = STATE_READING_FRAME;
            break;
          }
        case STATE_READING_FRAME:
          {
            // Example: with frameSize 417 and bytesRead 4, up to 413 bytes are copied, fewer if
            // the buffer runs out.
            int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
            trackOutput.sampleData(bytesToRead, data);
            bytesRead += bytesToRead;
            if (bytesRead < frameSize) {
              // We haven't finished reading the frame.
              break;
            }

            // A whole frame is emitted as one sample of frameSize bytes, and the timestamp moves
            // on by one frame duration.
            if (timeUs != -9223372036854775807L) {
              trackOutput.sampleIfNeeded(timeUs, 1, frameSize, 0, null);
              timeUs += frameDurationUs;
            }

            bytesRead = 0;
            state = STATE_FINDING_HEADER;
            break;
          }
        default:
          StateErrors.fail();
          return;
      }
    }
  }

  @Override
  public void seek() {
    // The partial header, any pending sync byte and the timestamp are dropped, so the next call
    // starts scanning afresh.
    state = STATE_FINDING_HEADER;
    bytesRead = 0;
    lastByteWasSync = false;
    timeUs = -9223372036854775807L;
  }
}
