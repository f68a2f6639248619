/*
 * Count-based string helpers that clamp counts larger than the string and pass negative counts to
 * ThrowHelpers, with the count named in the message. takeLast turns a keep-count into a drop-count
 * and reuses drop, so both share its clamping. Each helper first calls getClass on its input, so a
 * null input fails with NullPointerException.
 */
package unnamed;

public class StringUtilsKt2 extends StringUtilsBase {
    public static String drop(int i, String str) {
        str.getClass();
        if (i < 0) {
            ThrowHelpers.throwIllegalArgumentFor(StringConcat.surround(i, "Requested character count ", " is less than zero."));
            return null;
        }
        // Clamping lets drop(10, "abc") return the empty string instead of failing in substring.
        int length = str.length();
        if (i > length) {
            i = length;
        }
        return str.substring(i);
    }

    /**
     * Keeps the last i characters by dropping the first length minus i: takeLast(3, "hello") drops 2
     * and returns "llo". An oversized i keeps the whole string.
     */
    public static String takeLast(int i, String str) {
        str.getClass();
        if (i < 0) {
            ThrowHelpers.throwIllegalArgumentFor(StringConcat.surround(i, "Requested character count ", " is less than zero."));
            return null;
        }
        int length = str.length() - i;
        if (length < 0) {
            length = 0;
        }
        return drop(length, str);
    }

    public static char last(CharSequence charSequence) {
        charSequence.getClass();
        // Reads the final char; an empty sequence goes to the helper with a fixed message instead.
        if (charSequence.length() != 0) {
            return charSequence.charAt(charSequence.length() - 1);
        }
        DispatchingCreator.throwNoSuchElementWithMessage("Char sequence is empty.");
        return (char) 0;
    }

    public static String take(int i, String str) {
        str.getClass();
        if (i >= 0) {
            // take(2, "abc") gives "ab", while take(10, "abc") clamps the count to 3 and gives the
            // whole string.
            int length = str.length();
            if (i > length) {
                i = length;
            }
            return str.substring(0, i);
        }
        ThrowHelpers.throwIllegalArgumentFor(StringConcat.surround(i, "Requested character count ", " is less than zero."));
        return null;
    }
}
