/*
 * Converts a String value to a model through Models.fromString, ignoring options.
 */
package unnamed;

public final class StringConverter implements ValueConverter {
   @Override
   public final Model2 convert(Object value, ConversionOptions options) {
      return Models.fromString((String)value);
   }
}
