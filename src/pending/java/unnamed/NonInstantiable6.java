/*
 * Marker type whose only public constructor ignores its int and delegates to the private one.
 */
package unnamed;

public final class NonInstantiable6 implements NonInstantiableMarker {
   private NonInstantiable6() {
   }

   public NonInstantiable6(int marker) {
      this();
   }
}
