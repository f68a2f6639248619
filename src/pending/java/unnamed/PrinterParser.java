/*
 * print writes to a StringBuilder; parse reads text from a position and returns an int.
 */
package unnamed;

public interface PrinterParser {
    boolean print(PrintContext context, StringBuilder sb);

    int parse(ParseContext context, CharSequence text, int position);
}
