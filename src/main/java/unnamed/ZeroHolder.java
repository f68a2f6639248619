/*
 * Holds the constant ZERO, which is 0. The static initializer sets it and also constructs one
 * instance that it does not keep.
 */
package unnamed;

public final class ZeroHolder {
   public static final int ZERO;

   static {
      ZERO = 0;
      new ZeroHolder();
   }

   private ZeroHolder() {
   }
}
