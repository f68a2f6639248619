/*
 * Immutable record of a chunk list with a start time, a duration and an end time derived from
 * them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ChunkIndex {

    public final ImmutableList chunks;
    public final long startTime;
    public final long duration;
    public final long endTime;

    // -9223372036854775807L marks an unset time; the end time is then unset too.
    public ChunkIndex(List list, long j, long j2) {
        // ImmutableList.copyOf takes its own copy, so later changes to the caller's list do not
        // reach chunks.
        ImmutableList copyOf = ImmutableList.copyOf(list);
        this.chunks = copyOf;
        this.startTime = j;
        this.duration = j2;
        if (j == -9223372036854775807L || j2 == -9223372036854775807L) {
            this.endTime = -9223372036854775807L;
            return;
        }
        // Both times are set here, so the end is their sum, e.g. start 1000 plus duration 500
        // gives 1500.
        this.endTime = j + j2;
    }
}
