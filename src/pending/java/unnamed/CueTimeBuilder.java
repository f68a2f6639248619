/*
 * Track selection subclass that adds a static helper for building ad cue entries. The helper pairs
 * a running total of all the given times with each ad's own time and appends the result to that
 * ad's cue list builder.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class CueTimeBuilder extends TrackSelectionBase {
    public CueTimeBuilder(TrackGroupArray2 trackGroupArray, int[] trackGroupIndices) {
        super(trackGroupArray, trackGroupIndices);
    }

    public static void accumulateCueTimes(ArrayList arrayList, long[] currentTimeBeforeAd) {
        // The total covers every entry of the array, not just the ones whose builder is present.
        long sumLength = 0;

        for (int adIndex = 0; adIndex < currentTimeBeforeAd.length; adIndex++) {
            sumLength += currentTimeBeforeAd[adIndex];
        }
        // Precondition: the list cannot be longer than the array, or indexing currentTimeBeforeAd
        // throws. For example, times {100,200} give a total of 300, so builder 0 receives
        // (300,100) and builder 1 receives (300,200).
        for (int adIndex = 0; adIndex < arrayList.size(); adIndex++) {
            ImmutableList.Builder<AdCueEntry> cuesWithTiming = (ImmutableList.Builder<AdCueEntry>) arrayList.get(adIndex);
            // Null slots in the list are skipped, so those ads get no entry.
            if (cuesWithTiming != null) {
                long cueTimeUs = currentTimeBeforeAd[adIndex];
                AdCueEntry adCue = new AdCueEntry(sumLength, cueTimeUs);
                cuesWithTiming.add(adCue);
            }
        }
    }
}
