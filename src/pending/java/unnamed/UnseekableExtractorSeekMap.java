/*
 * Gives DurationSeekMap a fixed duration constant and answers each query with a constant: time 0
 * for any position and -1 for the data end.
 */
package unnamed;

/** Seek map for unseekable content. */
public class UnseekableExtractorSeekMap extends DurationSeekMap implements PositionSeeker {

  public UnseekableExtractorSeekMap() {
    super(-9223372036854775807L);
  }

  @Override
  public final int getSeekHeaderPosition() {
    return -2147483647;
  }

  @Override
  public final long getDataEndPosition() {
    return -1L;
  }

  @Override
  public final long getTimeUs(long position) {
    return 0L;
  }

}
