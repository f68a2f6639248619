/*
 * Immutable snapshot of a playback position. It holds the period and window identities and
 * indices, the timeline object, the playback and content positions in milliseconds, and the ad
 * group and ad indices. Two snapshots are equal when all nine fields match, and hashing covers the
 * same fields.
 */
package unnamed;

import com.google.common.base.Objects;

public final class PlayerPositionInfo implements CueSpec {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long contentPositionMs;
    public final long positionMs;
    public final Object periodUid;
    public final int periodIndex;

    public final Period2 timeline;
    public final Object windowUid;
    public final int windowIndex;

    /**
     * The mediaItem argument is stored as windowUid.
     */
    public PlayerPositionInfo(Object periodUid, int periodIndex, Period2 timeline, Object mediaItem, int windowIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.timeline = timeline;
        this.windowUid = mediaItem;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same runtime class, not just instanceof.
        if (obj != null && PlayerPositionInfo.class == obj.getClass()) {
            PlayerPositionInfo positionInfo = (PlayerPositionInfo) obj;
            // The cheap primitive comparisons run first. The object fields go through Guava's
            // null-safe Objects.equal, so a null uid or timeline is allowed and equals only null.
            if (this.periodIndex == positionInfo.periodIndex && this.windowIndex == positionInfo.windowIndex && this.positionMs == positionInfo.positionMs && this.contentPositionMs == positionInfo.contentPositionMs && this.adGroupIndex == positionInfo.adGroupIndex && this.adIndexInAdGroup == positionInfo.adIndexInAdGroup && Objects.equal(this.periodUid, positionInfo.periodUid) && Objects.equal(this.windowUid, positionInfo.windowUid) && Objects.equal(this.timeline, positionInfo.timeline)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {this.periodUid, Integer.valueOf(this.periodIndex), this.timeline, this.windowUid, Integer.valueOf(this.windowIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndexInAdGroup)};
        // Hashes the same nine fields that equals compares, in a fixed order, so equal snapshots
        // always produce the same hash.
        return Objects.hashCode(objArr);
    }
}
