/*
 * Wraps a SparseBooleanArray so it can serve as a value keyed by its set of keys. getKey reads the
 * key at an index after a bounds check, and equals and hashCode use it on older platform versions.
 * From API 24 on, both delegate to the array itself.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanKeys {
    public final SparseBooleanArray keys;

    public SparseBooleanKeys(SparseBooleanArray sparseBooleanArray) {
        this.keys = sparseBooleanArray;
    }

    public final int getKey(int n) {
        SparseBooleanArray sparseBooleanArray = this.keys;
        // An index outside 0 to size minus 1 fails this check before keyAt is reached.
        Preconditions5.checkIndex(n, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(n);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SparseBooleanKeys)) {
            return false;
        }
        SparseBooleanKeys other = (SparseBooleanKeys)object;
        // Below API 24 the keys are compared one by one.
        if (BuildInfo.SDK_INT < 24) {
            if (this.keys.size() != other.keys.size()) {
                return false;
            }
            // Keys are compared position by position and the stored booleans are never looked at,
            // so arrays with the same keys in the same order but different values are equal here.
            for (int i = 0; i < this.keys.size(); ++i) {
                if (this.getKey(i) != other.getKey(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.keys.equals(other.keys);
    }

    public final int hashCode() {
        if (BuildInfo.SDK_INT < 24) {
            // The hash starts from the size and folds in each key; e.g. keys 3 and 7 give 2, then
            // 2*31+3 = 65, then 65*31+7 = 2022.
            int hash = this.keys.size();
            for (int i = 0; i < this.keys.size(); ++i) {
                hash = hash * 31 + this.getKey(i);
            }
            return hash;
        }
        return this.keys.hashCode();
    }
}
