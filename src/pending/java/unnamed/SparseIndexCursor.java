/*
 * Step lookup over a SparseArray: getValueAt returns the value of the entry with the largest key
 * not above the query. It keeps the last position in index, so nearby queries move only a few
 * steps.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseIndexCursor {
    public final SparseArray values;
    public final ObjectConsumer source;
    public int index;

    public SparseIndexCursor(ObjectConsumer objectConsumer) {
        this.values = new SparseArray();
        this.source = objectConsumer;
        this.index = -1;
    }

    /**
     * With keys 0, 10, 20 and index 2, query 12 steps back to key 10 and stops there. A query
     * below the first key returns entry 0. values must hold at least one entry.
     */
    public final Object getValueAt(int i) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (true) {
            int i2 = this.index;
            SparseArray sparseArray = this.values;
            if (i2 > 0 && i < sparseArray.keyAt(i2)) {
                this.index--;
            } else {
                while (this.index < sparseArray.size() - 1 && i >= sparseArray.keyAt(this.index + 1)) {
                    this.index++;
                }
                return sparseArray.valueAt(this.index);
            }
        }
    }

    public SparseIndexCursor() {
        this(new MultiTypeDispatcher(4));
    }
}
