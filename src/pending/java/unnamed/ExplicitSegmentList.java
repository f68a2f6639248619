/*
 * Segment index whose segments come from an explicit list of RangedUri values, so the count is the
 * list size whatever argument is passed, and lookups index straight into the list.
 */
package unnamed;

import java.util.List;

public final class ExplicitSegmentList extends TimedSegmentIndex {
    public final List segments;

    public ExplicitSegmentList(RangedUri rangedUri, long j, long j2, long j3, long j4, List list, long j5, List list2, long j6, long j7) {
        super(rangedUri, j, j2, j3, j4, list, j5, j6, j7);
        this.segments = list2;
    }

    @Override
    public final long getSegmentCount(long j) {
        return this.segments.size();
    }

    @Override
    public final RangedUri getSegmentUrl(Representation representation, long j) {
        // Segment numbers are offset by startNumber: with startNumber 5, segment 7 reads list
        // index 2.
        return (RangedUri) this.segments.get((int) (j - this.startNumber));
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
