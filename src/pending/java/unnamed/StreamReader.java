package unnamed;

public final class StreamReader {

  public boolean hasStarted;
  public boolean seekRequested;
  public boolean finished;

  public long startTimeUs;
  public long durationUs;
  public long lastPositionUs;
  public final Object sampleBuffer;

  /**
   * Kind 1 pairs ParsableBuffer2 with MediaClockAdjuster, and any other value pairs ParsableBuffer
   * with ClockAdjuster. Kind 1 must use resetWithSeekInput and other kinds resetWithByteInput, or
   * the buffer cast fails.
   */
  public StreamReader(int i) {
    switch (i) {
      case 1:
        this.sampleBuffer = new ParsableBuffer2();
        // All three times start at the same marker value until they are set.
        this.startTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.reader = new MediaClockAdjuster(0L);
        return;

      default:
        this.sampleBuffer = new ParsableBuffer();
        this.startTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.reader = new ClockAdjuster(0L);
        return;
    }
  }
  public final Object reader;

  /**
   * Clears the sample buffer, marks the reader as started and resets the input's peek position.
   *
   * @param byteInput Input whose peek position is reset.
   */
  public void resetWithByteInput(Buffer2 byteInput) {
    ParsableBuffer buffer = (ParsableBuffer) this.sampleBuffer;
    byte[] bArr = ByteArrays.EMPTY;
    buffer.getClass();
    // Resetting to an empty array drops any buffered bytes.
    buffer.reset(bArr, bArr.length);
    this.hasStarted = true;
    byteInput.resetPeekPosition();
  }

  /**
   * Clears the sample buffer, marks the reader as started and resets the input's peek position.
   *
   * @param seekInput Input whose peek position is reset.
   */
  public void resetWithSeekInput(ExtractorInputSource seekInput) {
    ParsableBuffer2 buffer = (ParsableBuffer2) this.sampleBuffer;
    byte[] bArr = MediaUtil.EMPTY_BYTES;
    buffer.getClass();
    buffer.reset(bArr, bArr.length);
    this.hasStarted = true;
    seekInput.resetPeekPosition();
  }
}
