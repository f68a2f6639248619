/*
 * Gives an Item array value semantics: two wrappers are equal when both are exactly this class and
 * their arrays match element by element.
 */
package unnamed;

import java.util.Arrays;

/**
 * Wrapper for an Item array for value-based equality.
 */
public final class ItemArray {
    public final Item[] elements;
    public int cachedHash;

    public ItemArray(Item... elements) {
        this.elements = elements;
        int length = elements.length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ItemArray.class != o.getClass()) return false;
        ItemArray that = (ItemArray) o;
        return Arrays.equals(elements, that.elements);
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means the hash is not yet computed, so a hash that works out to
        // zero is recomputed on every call.
        if (cachedHash == 0) {
            cachedHash = 31 * 17 + Arrays.hashCode(elements);
        }
        return cachedHash;
    }
}
