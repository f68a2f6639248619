/*
 * Growable list of primitive longs backed by an array whose length is the capacity and whose first
 * size entries hold the values; equality, hashing and text form read only those entries.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {

    public long[] values;

    public int size;

    public LongArrayList(int i) {
        // A zero capacity reuses EmptyArrays.EMPTY_LONGS rather than allocating a new array.
        this.values = i == 0 ? EmptyArrays.EMPTY_LONGS : new long[i];
    }

    public final void add(long value) {
        int required = this.size + 1;
        long[] current = this.values;
        if (current.length < required) {
            // Grows to at least one more slot, otherwise by half: a full capacity of 16 becomes
            // 24, while a capacity of 1 becomes max(2, 1) = 2.
            this.values = Arrays.copyOf(current, Math.max(required, current.length * 3 / 2));
        }
        long[] grown = this.values;
        int index = this.size;
        grown[index] = value;
        this.size = index + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj instanceof LongArrayList) {
            LongArrayList longArrayList = (LongArrayList) obj;
            if (longArrayList.size == this.size) {
                long[] ownValues = this.values;
                long[] otherValues = longArrayList.values;
                // Only indices in this range are compared, so lists with different capacities but
                // equal contents are equal; the first mismatch ends the loop with false.
                IntRangeValue range = Ranges.until(0, this.size);
                int i = range.first;
                int last = range.last;
                if (i <= last) {
                    while (true) {
                        if (ownValues[i] != otherValues[i]) {
                            z = false;
                            break;
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] values = this.values;
        int hash = 0;
        for (int i = 0; i < this.size; i++) {
            // Each element's hash is multiplied by 31 and summed, so order does not matter: [1, 2]
            // and [2, 1] both give (1 + 2) * 31 = 93.
            hash += Long.hashCode(values[i]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] values = this.values;
        int count = this.size;
        for (int i = 0; i < count; i++) {
            long value = values[i];
            if (i == -1) {
                sb.append((CharSequence) "...");
            } else {
                if (i != 0) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(value);
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }

    /**
     * Default capacity is 16, reached through the Object overload, which ignores its argument.
     */
    public LongArrayList() {
        this(null);
    }

    public LongArrayList(Object obj) {
        this(16);
    }
}
