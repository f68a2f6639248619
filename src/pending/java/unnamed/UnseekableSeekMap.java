/*
 * Seek map that passes Long.MIN_VALUE plus one to its base, reports -1 as the data end position
 * and returns 0 for every time lookup.
 */
package unnamed;

public class UnseekableSeekMap extends BaseSeekMap implements SeekableTimeline {

  public UnseekableSeekMap() {
    super(-9223372036854775807L);
  }

  @Override
  public final long getDataEndPosition() {
    return -1;
  }

  @Override
  public final long getTimeUs(long timeUs) {
    return 0;
  }

}
