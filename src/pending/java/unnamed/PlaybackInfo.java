/*
 * Plain mutable holder pairing a timeline with a window index and a position; callers read and
 * write the fields directly.
 */
package unnamed;

public final class PlaybackInfo {
    public long positionUs;
    public TimelineEntry timeline;
    public int windowIndex;
}
