/*
 * Snapshot of one track group with per-track support values and selection flags, plus whether
 * adaptive selection applies. The constructor checks that both arrays match the group length and
 * copies them. equals and hashCode use all four parts.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupState {
    public static final String FIELD_GROUP;
    public static final String FIELD_TRACK_INDEX;
    public static final String FIELD_TRACK_SUPPORT;
    public static final String FIELD_TRACK_OVERRIDE;
    public final boolean adaptive;
    public final int[] trackSupport;
    public final int length;
    public final TrackGroupInfo trackGroup;
    public final boolean[] trackSelected;

    public TrackGroupState(TrackGroupInfo trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.length = trackGroup.length;
        boolean lengthsMatch;
        // Both arrays must have one entry per track, or checkArgument fails.
        if (this.length == trackSupport.length && this.length == trackSelected.length) {
            lengthsMatch = true;
        } else {
            lengthsMatch = false;
        }

        Checks.checkArgument(lengthsMatch);
        this.trackGroup = trackGroup;
        // A group with a single track is never adaptive, even when support is reported.
        this.adaptive = adaptiveSupported && this.length > 1;
        // Copies keep later changes to the caller's arrays out of this state.
        this.trackSupport = (int[])trackSupport.clone();
        this.trackSelected = (boolean[])trackSelected.clone();
    }

    @Override
    public final int hashCode() {
        // Combines the parts as ((group * 31 + adaptive) * 31 + supportHash) * 31 + selectedHash,
        // matching the fields that equals compares.
        return Arrays.hashCode(this.trackSelected) + (Arrays.hashCode(this.trackSupport) + (this.trackGroup.hashCode() * 31 + (this.adaptive ? 1 : 0)) * 31) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TrackGroupState.class == other.getClass()) {
            TrackGroupState that = (TrackGroupState)other;
            if (this.adaptive == that.adaptive && this.trackGroup.equals(that.trackGroup) && Arrays.equals(this.trackSupport, that.trackSupport) && Arrays.equals(this.trackSelected, that.trackSelected)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean isTrackSupported(int trackIndex) {
        // Only the exact value 4 counts. An index outside the group throws.
        return this.trackSupport[trackIndex] == 4;
    }

    static {
        // Keys are group indices written in base 36, so 0, 1, 3 and 4 become "0", "1", "3" and
        // "4".
        int sdkInt = AudioSessionUtil.sdkInt;
        FIELD_GROUP = Integer.toString(0, 36);
        FIELD_TRACK_INDEX = Integer.toString(1, 36);
        FIELD_TRACK_SUPPORT = Integer.toString(3, 36);
        FIELD_TRACK_OVERRIDE = Integer.toString(4, 36);
    }
}
