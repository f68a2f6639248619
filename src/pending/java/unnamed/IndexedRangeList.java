/*
 * Stores consecutive ranges that together cover indices 0 to size - 1, each with its own content,
 * and maps an index back to its range. append2 adds ranges at the end, so their starts are
 * contiguous and increasing. getRange keeps the last range it found, so repeated lookups inside
 * one range skip the search.
 */
package unnamed;

public final class IndexedRangeList {
    public IntervalEntry current;
    public int size;
    public final ObjectVector ranges;

    public IndexedRangeList() {
        this.ranges = new ObjectVector(new IntervalEntry[16]);
    }

    public final void append2(int count, IntervalContent content) {
        // A negative count throws. A count of zero is ignored, so no empty range is ever stored.
        if (count < 0) {
            Preconditions4.throwIllegalArgument("size should be >=0");
        }

        if (count != 0) {
            // For example, with size 5, appending 3 creates a range starting at 5 that covers 5 to
            // 7, and size becomes 8.
            IntervalEntry entry = new IntervalEntry(this.size, count, content);
            this.size = this.size + count;
            this.ranges.add(entry);
        }
    }

    public final IntervalEntry getRange(int index) {
        if (index < 0 || index >= this.size) {
            Preconditions4.throwIndexOutOfBounds(MessageBuilders.startWith(index, "Index ", ", size ").append(this.size).toString());
        }

        IntervalEntry current = this.current;
        if (current != null) {
            int start = current.startIndex;
            // Fast path: the cached range covers start inclusive up to start + size exclusive.
            if (index < current.size + start && start <= index) {
                return current;
            }
        }

        ObjectVector ranges = this.ranges;
        // The helper returns the slot of the range that holds index. It relies on the contiguous
        // order that append2 builds.
        int position = CoroutinesRoomHelper.findRangeIndex(index, ranges);
        IntervalEntry found = (IntervalEntry) ranges.content[position];
        this.current = found;
        return found;
    }
}
