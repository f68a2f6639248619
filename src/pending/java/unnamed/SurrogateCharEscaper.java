/*
 * Reports true for code points in the UTF-16 surrogate range, 55296 to 57343 (0xD800 to 0xDFFF),
 * and writes nothing to the writer.
 */
package unnamed;

import java.io.StringWriter;

public class SurrogateCharEscaper extends CharEscaperBase {
    @Override
    public final boolean translateCodePoint(int i, StringWriter stringWriter) {
        return i >= 55296 && i <= 57343;
    }
}
