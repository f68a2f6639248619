/*
 * The public constructor ignores its int argument and just runs the private no-argument
 * constructor.
 */
package unnamed;

final public class NonInstantiable3 {
   public NonInstantiable3(int unused) {
      this();
   }

   private NonInstantiable3() {
   }
}
