/*
 * Concatenates the timelines from a list of suppliers into one. The constructor records, for each
 * child, the running period and window totals before it as that child's first indices. It also
 * maps each supplier's uid back to its position in the list. The summed totals are served by the
 * count getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends BaseTimeline {
    public final int periodCount;
    public final int windowCount;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final MediaItem2[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;

    public ConcatenatedTimeline(ArrayList timelineSuppliers, PlaylistOrder mediaSourceList){
        super(mediaSourceList);
        int count = timelineSuppliers.size();
        this.firstWindowIndices = new int[count];
        this.firstPeriodIndices = new int[count];
        this.timelines = new MediaItem2[count];
        this.uids = new Object[count];
        this.uidToIndex = new HashMap<>();
        int periodCount = 0;
        int windowCount = 0;
        int index = 0;

        // With children of 2 and 3 periods, firstPeriodIndices becomes [0, 2] and periodCount ends
        // at 5; windows are counted the same way.
        for(TimelineSupplier timelineSupplier : (ArrayList<TimelineSupplier>) timelineSuppliers) {
            this.timelines[index] = timelineSupplier.getTimeline();
            this.firstPeriodIndices[index] = periodCount;
            this.firstWindowIndices[index] = windowCount;
            periodCount += this.timelines[index].getPeriodCount();
            windowCount += this.timelines[index].getWindowCount();
            this.uids[index] = timelineSupplier.getUid();
            // The post-increment stores the current position and then advances index for the next
            // child; a repeated uid keeps the later position.
            this.uidToIndex.put(this.uids[index], index++);
        }

        this.periodCount = periodCount;
        this.windowCount = windowCount;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }
    
}
