/*
 * Exposes a companion and the constant VERSION, which is set to 2 when the class loads.
 */
package unnamed;

public abstract class Constants6 {

   public static final ConstantsCompanion Companion = new ConstantsCompanion(0);
   public static final int VERSION;

   static {
      VERSION = 2;
   }

}
