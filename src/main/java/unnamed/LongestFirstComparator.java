/*
 * Orders strings longest first and breaks length ties by natural String order. Non-String
 * arguments throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class LongestFirstComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String left = (String)first;
      String right = (String)second;
      // Example: "abc" against "de" gives 2 - 3 = -1, so "abc" sorts first.
      int result = right.length() - left.length();
      if (result == 0) {
         result = left.compareTo(right);
      }

      return result;
   }
}
