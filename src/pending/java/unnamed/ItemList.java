/*
 * CueSpec holding an ImmutableList of items, compared and hashed by that list alone; EMPTY wraps
 * an empty list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ItemList implements CueSpec {
    public final ImmutableList items;
    public static final ItemList EMPTY = new ItemList(ImmutableList.of());

    public ItemList(ImmutableList immutableList) {
        // Guava's copyOf throws NullPointerException for a null list or a null element.
        this.items = ImmutableList.copyOf(immutableList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than instanceof, which keeps equals symmetric with
        // any subclass.
        if (obj == null || ItemList.class != obj.getClass()) {
            return false;
        }
        return this.items.equals(((ItemList) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
