/*
 * Provides a shared PresetValue built from 0, while createEmpty builds a new PresetValue from null
 * on every call.
 */
package unnamed;

public abstract class Presets {
   public static final PresetValue EMPTY;

   static {
      EMPTY = new PresetValue(0);
   }

   public static final PresetValue createEmpty() {
      return new PresetValue(null);
   }
}
