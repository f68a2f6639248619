/*
 * Final class with no state; its public int constructor ignores the argument and delegates to the
 * private no-argument one.
 */
package unnamed;

public final class NoInstances {
   public NoInstances(int marker) {
      this();
   }

   private NoInstances() {
   }
}
