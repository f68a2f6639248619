package unnamed;

/**
 * Extends a seek map with the position where data ends and a lookup that returns a time in
 * microseconds.
 */
public interface SeekableTimeline extends SeekMapBase {
    long getDataEndPosition();

    long getTimeUs(long j);
}
