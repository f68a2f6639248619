/*
 * Keeps a cursor between lookups, so reading nearby indices in sequence costs only a few steps.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseRangeLookup {
    public final SparseArray entries;
    public final LookupPolicy policy;

    public int currentIndex;

    public SparseRangeLookup() {
        this(new MultiTypeDispatcher(3));
    }

    public SparseRangeLookup(LookupPolicy resetPolicy) {
        entries = new SparseArray();
        policy = resetPolicy;
        currentIndex = -1;
    }

    /**
     * Moves the cursor down while dataIndex is below the current key, then up while the next key
     * is at most dataIndex. It returns the value with the largest key not above dataIndex, or the
     * first entry if dataIndex lies below every key. Example with keys 0, 10 and 20 and the cursor
     * at 0: dataIndex 15 moves up to key 10, then stops because 15 is below 20.
     */
    public final Object getRangeValue(int dataIndex) {
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        while (currentIndex > 0 && dataIndex < entries.keyAt(currentIndex)) {
            --currentIndex;
        }
        while (currentIndex < entries.size() - 1 && dataIndex >= entries.keyAt(currentIndex + 1)) {
            ++currentIndex;
        }
        return entries.valueAt(currentIndex);
    }
}
