/*
 * Guava Function whose conversion depends on kind: kind 0 turns a Bundle into a TrackGroupState,
 * and any other kind passes the input, cast to Map, to TreeBasedTable.a.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;
import java.util.Objects;

public final class ConfigBundleMapper implements Function {
    public final int kind;

    public ConfigBundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object orig) {
        if (kind == 0) {
            Bundle bundle = (Bundle) orig;
            Bundle groupBundle = bundle.getBundle(TrackGroupState.FIELD_GROUP);
            // A Bundle without the group entry fails here with NullPointerException.
            Objects.requireNonNull(groupBundle);
            MediaTrackGroup group = MediaTrackGroup.fromBundle(groupBundle);

            // Missing track indices or support flags default to zero-filled arrays sized to the
            // group, and a missing override flag reads as false.
            int[] trackIndices = MoreObjects.firstNonNull(bundle.getIntArray(TrackGroupState.FIELD_TRACK_INDICES), new int[group.length]);

            boolean[] trackSupport = MoreObjects.firstNonNull(bundle.getBooleanArray(TrackGroupState.FIELD_TRACK_SUPPORT), new boolean[group.length]);

            boolean overrideRequested = bundle.getBoolean(TrackGroupState.FIELD_OVERRIDE, false);

            return new TrackGroupState(group, overrideRequested, trackIndices, trackSupport);
        }
        else {
            return TreeBasedTable.a((Map) orig);
        }
    }
}
