/*
 * The private no-argument constructor can be reached only through the public int constructor,
 * which delegates to it.
 */
package unnamed;

public final class ConstructorGuardThree {
   private ConstructorGuardThree() {
   }

   public ConstructorGuardThree(int unused) {
      this();
   }
}
