/*
 * Single-window timeline over a manifest's periods, in which period uids are integers offset by
 * firstPeriodIndex. The constructor stores window timing that is already computed, and requires a
 * non-null adPlaybackState exactly when the manifest is dynamic. Period lookups map indexes to
 * manifest periods and place each period relative to the first one. getWindow fills the single
 * window and, for qualifying dynamic manifests, projects the default start position and snaps it
 * to a time in the seek timeline of the first type-2 group.
 */
package unnamed;

import java.util.List;

public final class SegmentedTimeline extends TimelineBase {

    public final MediaItemInfo mediaItem;

    public final int firstPeriodIndex;

    public final StreamManifest manifest;
    public final LiveSettings adPlaybackState;
    public final long presentationStartTimeMs;
    public final long windowStartTimeUs;
    public final long windowDefaultStartPositionUs;
    public final long windowDurationUs;
    public final long positionInFirstPeriodUs;
    public final long contentDurationUs;

    public SegmentedTimeline(
            long presentationStartTimeMs,
            long windowStartTimeUs,
            long windowDurationUs,
            int firstPeriodIndex,
            long positionInFirstPeriodUs,
            long contentDurationUs,
            long windowDefaultStartPositionUs,
            StreamManifest manifest,
            MediaItemInfo mediaItem,
            LiveSettings adPlaybackState) {

        Checks.checkArgument(manifest.dynamic == (adPlaybackState != null));

        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.windowDurationUs = windowDurationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.contentDurationUs = contentDurationUs;
        this.windowStartTimeUs = windowStartTimeUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }

        // Uids are absolute period numbers: with firstPeriodIndex 5, uid 7 maps to index 2, while
        // uids below 5 or past the last period give -1.
        int periodIndex = (int) uid - firstPeriodIndex;

        return periodIndex >= 0 && periodIndex < getPeriodCount()
                ? periodIndex
                : -1;
    }

    @Override
    public TimelineBase.PeriodInfo getPeriod(int periodIndex, TimelineBase.PeriodInfo period, boolean setIds) {
        Checks.checkIndex(periodIndex, getPeriodCount());
        // The id and uid are looked up only when setIds asks for them; otherwise both are null.
        String id = setIds ? manifest.getPeriod(periodIndex).id : null;
        Integer uid = setIds ? Integer.valueOf(firstPeriodIndex + periodIndex) : null;
        // A period's position in the window is its start relative to the first period, minus
        // positionInFirstPeriodUs; for example, starts of 0 and 30000 ms with a 2 s offset give -2
        // s and 28 s.
        period.set(
                id,
                uid,
                0,
                manifest.getPeriodDurationUs(periodIndex),
                TimeConversions.msToUs(manifest.getPeriod(periodIndex).startMs - manifest.getPeriod(0).startMs) - positionInFirstPeriodUs,
                AdPlaybackInfo.NONE,
                false);
        return period;
    }

    @Override
    public int getPeriodCount() {
        return manifest.periods.size();
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Checks.checkIndex(periodIndex, getPeriodCount());
        return Integer.valueOf(firstPeriodIndex + periodIndex);
    }

    @Override
    public TimelineBase.WindowInfo getWindow(int windowIndex, TimelineBase.WindowInfo window, long defaultPositionProjectionUs) {
        // Only index 0 passes this check, because the timeline has a single window.
        Checks.checkIndex(windowIndex, 1);

        long windowDefaultStartPositionUs = this.windowDefaultStartPositionUs;

        // Projection and snapping apply only to dynamic manifests whose minUpdatePeriodMs differs
        // from this marker value and whose durationMs equals it.
        boolean isLiveWithCap = manifest.dynamic && (manifest.minUpdatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L);
        adjustDefaultPosition:
        if (isLiveWithCap) {
            // A positive projection moves the default start later; if the result passes
            // contentDurationUs, the position becomes the marker value and snapping is skipped.
            if (defaultPositionProjectionUs > 0) {
                windowDefaultStartPositionUs += defaultPositionProjectionUs;
                if (windowDefaultStartPositionUs > contentDurationUs) {
                    windowDefaultStartPositionUs = -9223372036854775807L;
                    break adjustDefaultPosition;
                }
            }
            // The loop turns the window position into a period index and an offset within that
            // period, subtracting whole period durations but never moving past the last period;
            // for example, a 1 s offset, a 25 s default and two 20 s periods leave 6 s into period
            // 1.
            long windowDefaultStartPositionInPeriodUs = positionInFirstPeriodUs + windowDefaultStartPositionUs;
            long durationUs = manifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            while (periodIndex < manifest.periods.size() - 1
                    && windowDefaultStartPositionInPeriodUs >= durationUs) {
                windowDefaultStartPositionInPeriodUs -= durationUs;
                periodIndex++;
                durationUs = manifest.getPeriodDurationUs(periodIndex);
            }
            ManifestPeriod period = manifest.getPeriod(periodIndex);
            // Finds the first group whose type is 2.
            List adaptationSets = period.adaptationSets;
            int adaptationSetCount = adaptationSets.size();
            int videoAdaptationSetIndex = 0;
            while (true) {
                if (videoAdaptationSetIndex >= adaptationSetCount) {
                    videoAdaptationSetIndex = -1;
                    break;
                }
                if (((StreamGroup) adaptationSets.get(videoAdaptationSetIndex)).type == 2) {
                    break;
                }
                videoAdaptationSetIndex++;
            }
            if (videoAdaptationSetIndex != -1) {
                StreamGroup videoAdaptationSet = (StreamGroup) period.adaptationSets.get(videoAdaptationSetIndex);
                // Only the group's first representation is asked for a seek timeline.
                SeekTimeline seekTimeline = ((StreamVariant) videoAdaptationSet.representations.get(0)).getRangeInfo();
                // Snapping happens only when a seek timeline exists and its getStartTimeUs for the
                // period duration is non-zero.
                if (seekTimeline != null &&
                        seekTimeline.getStartTimeUs(durationUs) != 0) {
                    long firstSyncUs =
                            seekTimeline.getTimeUs(
                                    seekTimeline.getDurationUs(windowDefaultStartPositionInPeriodUs, durationUs));
                    // The default position moves by the gap between the time found for the offset
                    // within the period and that offset; for example, 6 s snapped to 4 s moves the
                    // default start back by 2 s.
                    windowDefaultStartPositionUs += firstSyncUs - windowDefaultStartPositionInPeriodUs;
                }
            }
        }

        Object windowTag = TimelineBase.WindowInfo.SINGLE_WINDOW_UID;
        // Computed with the same condition as isLiveWithCap.
        boolean isSeekable = manifest.dynamic && (manifest.minUpdatePeriodMs != -9223372036854775807L && manifest.durationMs == -9223372036854775807L);

        // The window covers periods 0 through the last period, and positionInFirstPeriodUs is
        // passed as its offset into the first period.
        window.set(
                windowTag,
                mediaItem,
                manifest,
                presentationStartTimeMs,
                windowStartTimeUs,
                windowDurationUs,
                true,
                isSeekable,
                adPlaybackState,
                windowDefaultStartPositionUs,
                contentDurationUs,
                0,
                getPeriodCount() - 1,
                positionInFirstPeriodUs);
        return window;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }
}
