/*
 * Holds a start index, an end index and a SparseArray of values; the array reference is stored
 * exactly as passed.
 */
package unnamed;

import android.util.SparseArray;

public final class ViewStateHolder {
    public final int start;
    public final int end;
    public final SparseArray values;

    public ViewStateHolder(int start, int end, SparseArray values) {
        this.start = start;
        this.end = end;
        this.values = values;
    }
}
