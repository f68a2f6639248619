/*
 * Memberless class; the public constructor ignores its int and delegates privately.
 */
package unnamed;

public final class UnusedHolder {

   public UnusedHolder(int i) {
      this();
   }

   private UnusedHolder() {
   }
}
