/*
 * Holds no state; the public int constructor ignores its argument and delegates.
 */
package unnamed;

public final class Utils2 {

   public Utils2(int i) {
      this();
   }

   private Utils2() {
   }
}
