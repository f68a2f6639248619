/*
 * Final class whose public int constructor only delegates to the private no-argument one.
 */
package unnamed;

public final class NonInstantiableHelper {
   private NonInstantiableHelper() {
   }

   public NonInstantiableHelper(final int marker) {
      this();
   }
}
