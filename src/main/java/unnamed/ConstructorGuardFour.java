/*
 * The private no-argument constructor can be reached only through the public int constructor,
 * which delegates to it.
 */
package unnamed;

public final class ConstructorGuardFour {
   private ConstructorGuardFour() {
   }

   public ConstructorGuardFour(int unused) {
      this();
   }
}
