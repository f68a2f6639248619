/*
 * Bit masks recording which elements of a serial descriptor are seen: one long for the first 64
 * elements, and masks for the rest.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialMaskTracker {
   public static final long[] EMPTY_MASKS;
   public final SerialDescriptor descriptor;
   public final BinaryFunction lookup;
   public long mask;
   public final long[] masks;

   static {
      new SerialMaskTrackerCompanion(0);
      EMPTY_MASKS = new long[0];
   }

   public SerialMaskTracker(SerialDescriptor descriptor, BinaryFunction lookup) {
      descriptor.getClass();
      this.descriptor = descriptor;
      this.lookup = lookup;
      int count = descriptor.c();
      long none = 0L;
      // For 3 elements the mask is -1L << 3; 64 needs its own case because Java uses only six bits
      // of a long shift, so -1L << 64 would stay -1.
      if (count <= 64) {
         // Bits beyond the element count start out marked
         this.mask = count != 64 ? -1L << count : none;
         this.masks = EMPTY_MASKS;
         return;
      }

      this.mask = 0L;
      // 100 elements give 99 >>> 6 = 1 extra slot whose bits 36 to 63 start set, since 100 & 63 =
      // 36.
      int slots = count - 1 >>> 6;
      long[] highMasks = new long[slots];
      if ((count & 0x3f) != 0) {
         slots--;
         highMasks[slots] = -1L << count;
      }

      this.masks = highMasks;
   }
}
