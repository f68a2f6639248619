/*
 * Keyframe lookup by long position, giving keyframe lists, neighbouring sync times and chunk
 * checks, plus clear and seek.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface KeyframeIndex {
    void clear();

    boolean containsTime(ChunkIndex chunkIndex, long j);

    ImmutableList getKeyframes(long j);

    long getNextSyncTime(long j);

    long getPreviousSyncTime(long j);

    void seekTo(long j);
}
