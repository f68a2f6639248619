/*
 * The public constructor ignores its int and delegates to the empty private one.
 */
package unnamed;

public final class PrivateConstructorHolder {
   public PrivateConstructorHolder(int marker) {
      this();
   }

   private PrivateConstructorHolder() {
   }
}
