/*
 * Interface for a time-indexed source of chunks and seek points; the default isAtOrAfterStart
 * compares inclusively against getStartTimeUs.
 */
package unnamed;

public interface TimedIndex {
    Object getChunkAt(long time);
    ContextMenuProvider getFormatInfo();
    long getStartTimeUs();
    Object getState();

    default boolean isAtOrAfterStart(long timeUs) {
        return timeUs >= getStartTimeUs();
    }

    boolean isReady();

    AnimationVector seekPointAt(long time);
}
