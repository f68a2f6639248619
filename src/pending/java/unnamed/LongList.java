/*
 * Growable list of primitive longs backed by an array that starts at 32 slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
   public int size;
   public long[] values = new long[32];

   public final void add(long value) {
      if (this.size == this.values.length) {
         // Doubles the capacity when full, for example from 32 to 64 slots.
         this.values = Arrays.copyOf(this.values, this.size * 2);
      }

      long[] values = this.values;
      int slot = this.size++;
      values[slot] = value;
   }

   public final long get(int index) {
      // Checks the index against size, not the array length.
      if (0 <= index && index < this.size) {
         return this.values[index];
      } else {
         Preconditions.throwIndexOutOfBounds(StringBuilders.join(index, "Invalid index ", ", size is "), this.size);
         return 0L;
      }
   }
}
