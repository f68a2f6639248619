/*
 * Orders SortableItem objects by sortKey through Requirements.compareNullable; any other argument
 * type fails the cast.
 */
package unnamed;

import java.util.Comparator;

public final class FieldComparator implements Comparator {


    @Override
    public final int compare(Object value1, Object value2) {
        return Requirements.compareNullable(((SortableItem) value1).sortKey, ((SortableItem) value2).sortKey);
    }
}
