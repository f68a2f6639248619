/*
 * Holds DEFAULT_VALUE fixed at zero; the static block also creates one instance and a companion.
 */
package unnamed;

public final class IntConstants {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new IntConstants();
      new ConstantsCompanion(0);
   }

   private IntConstants() {
   }

}
