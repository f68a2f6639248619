/*
 * Describes byte[] as an array element type: allocating by length, reading length, one byte per
 * element, tag "ByteArrayPool".
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayElementAdapter {
   @Override
   public final int getArrayLength(Object array) {
      return ((byte[]) array).length;
   }

   @Override
   public final int getByteSizeForArrayCount() {
      return 1;
   }

   @Override
   public final String getTag() {
      return "ByteArrayPool";
   }

   @Override
   public final Object newArray(int length) {
      return new byte[length];
   }
}
