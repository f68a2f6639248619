/*
 * Orders ComparableEntry objects by key via Requirements.compareNullable; any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Requirements.compareNullable(((ComparableEntry) obj).key, ((ComparableEntry) obj2).key);
    }
}
