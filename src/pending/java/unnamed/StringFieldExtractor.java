/*
 * Formatter that casts the item to Model2 and returns its text field, ignoring the context.
 */
package unnamed;

public final class StringFieldExtractor implements ValueFormatter {
   @Override
   public final String format(Object item, FormatContext property) {
      return ((Model2)item).text;
   }
}
