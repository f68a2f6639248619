/*
 * Timeline that holds one media item in exactly one window and one period, each filled with fixed
 * placeholder values rather than data taken from the media.
 */
package unnamed;

public final class SingleItemTimeline extends TimelineBase {
    public final PlayerMediaItem mediaItem;

    public SingleItemTimeline(PlayerMediaItem playerMediaItem) {
        this.mediaItem = playerMediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Compares by reference, so only the exact PLACEHOLDER_UID object gives index 0; any other
        // object, even an equal one, gives -1.
        return obj == MaskingSource.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final TimelineBase.Period getPeriod(int i, TimelineBase.Period period, boolean z) {
        // The id and uid are filled only when the caller passes z as true; otherwise both are
        // null.
        period.set(z ? 0 : null, z ? MaskingSource.PLACEHOLDER_UID : null, 0, -9223372036854775807L, 0L, AdPlaybackInfo.NONE, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return MaskingSource.PLACEHOLDER_UID;
    }

    @Override
    public final TimelineBase.Window getWindow(int i, TimelineBase.Window window, long j) {
        window.set(TimelineBase.Window.SINGLE_WINDOW_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        // Set after set() so the window is marked as a placeholder whatever set() leaves in that
        // field.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
