/*
 * Exposes one shared DefaultValues instance, built once when the class loads.
 */
package unnamed;

public abstract class Defaults4 {

   public static final DefaultValues DEFAULT;

   static {
      DefaultValues value = new DefaultValues(0);
      DEFAULT = value;
   }
}
