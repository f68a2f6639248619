/*
 * Final class whose public int constructor only delegates to the private no-argument one.
 */
package unnamed;

public final class NonInstantiable4 {
   private NonInstantiable4() {
   }

   public NonInstantiable4(final int marker) {
      this();
   }
}
