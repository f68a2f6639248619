/*
 * Creates and releases media periods for an item; the defaults refuse item updates, supply no
 * initial timeline and report a single window.
 */
package unnamed;

public interface MediaSourceContract {
    vp6 getMediaItem();
    default boolean canUpdateMediaItem(vp6 item) { return false; }
    default void updateMediaItem(vp6 item) {}
    default TimelineBase getInitialTimeline() { return null; }
    default boolean isSingleWindow() { return true; }
    oq6 createPeriod(hu6 id, AllocationPool allocator, long position);
    void releasePeriod(oq6 period);
    void maybeThrowSourceInfoRefreshError();
}
