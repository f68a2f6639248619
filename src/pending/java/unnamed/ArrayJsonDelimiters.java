/*
 * Encodes the JSON array delimiters '[', ']' and ',' into bytes once, in the given charset.
 * Writers can then copy these bytes instead of encoding the characters on each use.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ArrayJsonDelimiters {
    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] comma;

    public ArrayJsonDelimiters(Charset charset) {
        super();

        this.openBracket = StringEncoding.encode("[", charset);
        this.closeBracket = StringEncoding.encode("]", charset);
        this.comma = StringEncoding.encode(",", charset);
    }
}
