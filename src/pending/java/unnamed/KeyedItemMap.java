/*
 * Snapshot that pairs a selection's flag keys with items. The constructor copies, for each key in
 * selection.flags, the matching entry of the given SparseArray into a new array. isSelected later
 * reads the selection's flags directly, so it reflects later changes to the flags, while the
 * copied items do not.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public final class KeyedItemMap {
    public final SparseArray itemsByKey;
    public final FieldVisitor selection;

    public KeyedItemMap(FieldVisitor selection, SparseArray itemsByKey) {
        this.selection = selection;
        SparseArray sparseArray = new SparseArray(selection.flags.size());
        FieldVisitor fieldVisitor = this.selection;
        int size = fieldVisitor.flags.size();
        for (int i = 0; i < size; i++) {
            // A key with no item in itemsByKey is stored with a null value, and items whose keys
            // are not in the selection are left out.
            int key = fieldVisitor.keyAt(i);
            Object item = itemsByKey.get(key);
            sparseArray.append(key, (KeyedItem) item);
        }
        this.itemsByKey = sparseArray;
    }

    /**
     * A key that is absent from the flags returns false, SparseBooleanArray's default.
     */
    public final boolean isSelected(int key) {
        SparseBooleanArray flags = this.selection.flags;
        return flags.get(key);
    }
}
