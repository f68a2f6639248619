/*
 * Memberless class; the public constructor ignores its int and delegates privately.
 */
package unnamed;

public final class ConstantsHolder9 {

   public ConstantsHolder9(int i) {
      this();
   }

   private ConstantsHolder9() {
   }
}
