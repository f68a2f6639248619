/*
 * Single-method contract that renders a value as a string under a FormatSpec.
 */
package unnamed;

public interface ValueFormatter {
    String format(Object value, FormatSpec spec);
}
