/*
 * Splits the buffered text into tokens, appends them to the list and then empties the buffer. Runs
 * of digits, upper- or lower-case letters and apostrophes form one token, and every other
 * character becomes a token of its own.
 */
package unnamed;

import java.util.ArrayList;

public class WordSplitter extends TextTokenizer {
    public static void splitTokens(StringBuilder sb, ArrayList arrayList) {
        int length = sb.length();
        // An empty buffer returns at once and adds nothing.
        if (length <= 0) {
            return;
        }
        // A one-character buffer is added whole, even when that character is punctuation.
        if (1 == length) {
            arrayList.add(sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < sb.length(); i++) {
                char charAt = sb.charAt(i);
                // Letters with no case, such as CJK characters, match none of these tests, so each
                // becomes its own token. For example, "it's, ok" yields "it's", ",", " " and "ok".
                if (Character.isDigit(charAt) || Character.isLowerCase(charAt) || Character.isUpperCase(charAt) || charAt == '\'' || (charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                    sb2.append(charAt);
                } else {
                    if (sb2.length() > 0) {
                        arrayList.add(sb2.toString());
                        sb2.setLength(0);
                    }
                    arrayList.add(String.valueOf(charAt));
                }
            }
            // Flushes the last run, which no separator has closed.
            if (sb2.length() > 0) {
                arrayList.add(sb2.toString());
                sb2.setLength(0);
            }
        }
        sb.setLength(0);
    }
}
