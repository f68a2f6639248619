/*
 * Orders c28 values by field a in reverse, passing second before first to compareNullable.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return Requirements.compareNullable(((c28)second).a, ((c28)first).a);
   }
}
