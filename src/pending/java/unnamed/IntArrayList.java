/*
 * Read-only List view over an int array: size and emptiness come from the array length, get boxes
 * the element, and lookups accept only Integer arguments, so a Long or null is never found.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends BaseList implements RandomAccess {
   /**
    * Stored as given, so later changes to the caller's array show through the list.
    */
   public final int[] values;

   public IntArrayList(int[] values) {
      super();
      this.values = values;
   }

   @Override
   public final int getSize() {
      return this.values.length;
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof Integer)) {
         return false;
      }
      int value = ((Number)element).intValue();
      return ListFactory.contains(this.values, value);
   }

   @Override
   public final Object get(int index) {
      // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
      return this.values[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Integer)) {
         return -1;
      }
      int value = ((Number)element).intValue();
      int[] values = this.values;
      int length = values.length;

      // Returns the first match.
      for(int i = 0; i < length; ++i) {
         if (value == values[i]) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final boolean isEmpty() {
      return this.values.length == 0;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (element instanceof Integer) {
         int value = ((Number)element).intValue();
         int[] values = this.values;
         // Scans from the end, so {3, 7, 3} searched for 3 gives 2; an empty array gives -1.
         int i = values.length - 1;
         if (i >= 0) {
            while (true) {
               int next = i - 1;
               if (value == values[i]) {
                  return i;
               }
               if (next < 0) {
                  return -1;
               }
               i = next;
            }
         }
      }

      return -1;
   }
}
