/*
 * Exposes ZERO, which the static initializer sets to 0.
 */
package unnamed;

public abstract class Constants2 {
   public static final int ZERO;

   static {
      ZERO = 0;
      new IntBox(0);
   }
}
