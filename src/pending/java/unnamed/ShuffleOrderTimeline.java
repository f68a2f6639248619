/*
 * Timeline backed by fixed lists of windows and periods plus a shuffle order. It can step through
 * windows either in index order or in the shuffled order. The constructor builds the inverse of
 * the shuffle order, so that shuffle-mode next and previous can find a window's position, move one
 * step, and map the result back to a window index. Window and period queries copy the stored
 * entry's fields into the object the caller supplies.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ShuffleOrderTimeline extends TimelineBase {
    public final ImmutableList periods;
    public final int[] shuffleOrder;
    public final int[] inverseShuffleOrder;
    public final ImmutableList windows;

    public ShuffleOrderTimeline(
            ImmutableList windows, ImmutableList periods, int[] shuffleOrder) {
        // shuffleOrder needs one entry per window and must be a permutation of 0 to n-1. An
        // out-of-range entry throws ArrayIndexOutOfBoundsException in the loop below, and a
        // duplicate leaves some slot of the inverse at 0.
        Assertions.checkArgument(windows.size() == shuffleOrder.length);
        this.windows = windows;
        this.periods = periods;
        this.shuffleOrder = shuffleOrder;
        this.inverseShuffleOrder = new int[shuffleOrder.length];
        // Maps each window index to its position in the shuffle order.
        for (int i = 0; i < shuffleOrder.length; i++) {
            // For example, shuffleOrder {2, 0, 1} gives inverseShuffleOrder {1, 2, 0}, because
            // window 2 is played first, window 0 second and window 1 third.
            inverseShuffleOrder[shuffleOrder[i]] = i;
        }
    }

    @Override
    public final int getWindowCount() {
        return windows.size();
    }

    // Repeat mode 1 stays on the same window; repeat mode 2 wraps around at the ends.
    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        // With shuffleOrder {2, 0, 1}, the shuffled last window is shuffleOrder[2] = 1. From
        // window 1, repeat mode 2 wraps to the shuffled first window 2, and any other mode returns
        // -1.
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled)
                    : -1;
        }
        // Because the last position was handled above, position + 1 stays in range. With the
        // example order, the window after 0 is shuffleOrder[1 + 1] = 1.
        return shuffleModeEnabled
                ? shuffleOrder[inverseShuffleOrder[windowIndex] + 1]
                : windowIndex + 1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        // Mirrors the next-window logic: from the shuffled first window, repeat mode 2 wraps to
        // the shuffled last window, and any other mode returns -1.
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled)
                    : -1;
        }
        // The first position was handled above, so position - 1 is never negative. With the
        // example order, the window before 0 is shuffleOrder[1 - 1] = 2.
        return shuffleModeEnabled
                ? shuffleOrder[inverseShuffleOrder[windowIndex] - 1]
                : windowIndex - 1;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        // An empty timeline has no first or last window in either mode, so both methods return -1.
        if (isEmpty()) {
            return -1;
        }
        return shuffleModeEnabled
                ? shuffleOrder[windows.size() - 1]
                : windows.size() - 1;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return shuffleModeEnabled ? shuffleOrder[0] : 0;
    }

    @Override
    public final TimelineBase.WindowInfo getWindow(
            int windowIndex, TimelineBase.WindowInfo window, long defaultPositionProjectionUs) {
        TimelineBase.WindowInfo sourceWindow = (TimelineBase.WindowInfo) windows.get(windowIndex);
        // Fills the caller's window in place rather than allocating a new one, so callers can
        // reuse a single instance across queries.
        window.set(sourceWindow.uid,
                sourceWindow.mediaItem,
                sourceWindow.manifest,
                sourceWindow.presentationStartTimeMs,
                sourceWindow.windowStartTimeMs,
                sourceWindow.elapsedRealtimeEpochOffsetMs,
                sourceWindow.isSeekable,
                sourceWindow.isDynamic,
                sourceWindow.liveConfiguration,
                sourceWindow.defaultPositionUs,
                sourceWindow.durationUs,
                sourceWindow.firstPeriodIndex,
                sourceWindow.lastPeriodIndex,
                sourceWindow.positionInFirstPeriodUs);
        // isPlaceholder is copied separately because set takes no such argument.
        window.isPlaceholder = sourceWindow.isPlaceholder;
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return periods.size();
    }

    @Override
    public final TimelineBase.PeriodInfo getPeriod(int periodIndex, TimelineBase.PeriodInfo period, boolean setIds) {
        TimelineBase.PeriodInfo sourcePeriod = (TimelineBase.PeriodInfo) periods.get(periodIndex);
        // Like getWindow, this copies the stored period's fields into the caller's object and
        // returns that object.
        period.set(sourcePeriod.id,
                sourcePeriod.uid,
                sourcePeriod.windowIndex,
                sourcePeriod.durationUs,
                sourcePeriod.positionInWindowUs,
                sourcePeriod.adPlaybackState,
                sourcePeriod.isPlaceholder);
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Lookup by period uid is not supported by this timeline, and both uid methods throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new UnsupportedOperationException();
    }
}
