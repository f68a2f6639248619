/*
 * Placeholder timeline with exactly one window and one period, wrapping the held media item.
 */
package unnamed;

public final class oh6 extends MediaItem2 {
    public final Period2 mediaItem;

    public oh6(Period2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compares by identity: only the PLACEHOLDER_UID object itself maps to index 0, and
        // anything else gives -1.
        return uid == MaskingTimelineIds.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final MediaItem2.PeriodInfo getPeriod(int periodIndex, MediaItem2.PeriodInfo period, boolean setIds) {
        // With setIds, the period gets id 0 and PLACEHOLDER_UID; without it, both are null. The
        // duration uses the sentinel, and ad playback is AdPlaybackInfo.NONE.
        Object id = setIds ? 0 : null;
        period.set(id, setIds ? MaskingTimelineIds.PLACEHOLDER_UID : null, 0, -9223372036854775807L, 0L, AdPlaybackInfo.NONE, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return MaskingTimelineIds.PLACEHOLDER_UID;
    }

    @Override
    public final MediaItem2.MediaItemBuilder getWindow(int windowIndex, MediaItem2.MediaItemBuilder mediaItemBuilder, long defaultPositionProjectionUs) {
        mediaItemBuilder.set(MediaItem2.MediaItemBuilder.SINGLE_UID, this.mediaItem, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        // Every window is flagged as a placeholder, whatever windowIndex is.
        mediaItemBuilder.isPlaceholder = true;
        return mediaItemBuilder;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
