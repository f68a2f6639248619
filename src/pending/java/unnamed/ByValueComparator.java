/*
 * Orders ValueEntry objects by their value fields through Requirements.compareNullable; other
 * argument types fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class ByValueComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        return Requirements.compareNullable(((ValueEntry)o).value, ((ValueEntry)o2).value);
    }
}
