/*
 * Matches an element when one attribute's value equals, contains, ends with, starts with or
 * differs from a stored value, with the type code choosing which test applies. The constructor
 * lowercases both key and value, so matching ignores case. matches dispatches on that type code,
 * and toString writes the same code back as a CSS-style attribute selector.
 */
package unnamed;

import org.jsoup.nodes.f;

public final class AttributeSelector extends Evaluator {
    public final String key;
    public final String value;
    // 0 equals, 1 contains, 2 ends with, 3 not equals, anything else starts with
    public final int type;

    public AttributeSelector(String key, String val, int type) {
        this.type = type;
        Validate.notEmpty(key);
        this.key = StringUtils.trimLowercase(key);
        // Strips one pair of matching quotes, so 'abc' becomes abc; a lone quote character starts
        // and ends with itself and fails the length check.
        if ((val.startsWith("'") && val.endsWith("'")) || (val.startsWith("\"") && val.endsWith("\""))) {
            Validate.isTrue("Quoted value must have content", val.length() > 1);
            val = val.substring(1, val.length() - 1);
        }
        this.value = StringUtils.lowercase(val);
    }

    @Override
    public final int getPrecedence() {
        switch (this.type) {
            case 0:
                return 3;
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 3;
            default:
                return 4;
        }
    }

    @Override
    public final boolean matches(f root, f element) {
        int i = this.type;
        boolean z = false;
        String value = this.value;
        String key = this.key;
        switch (i) {
            case 0:
                // Each positive test needs the attribute to be present, then compares against the
                // already-lowercased stored value, either ignoring case or after lowercasing the
                // attribute value.
                if (element.m(key) && value.equalsIgnoreCase(element.c(key))) {
                    z = true;
                }
                return z;
            case 1:
                if (element.m(key) && StringUtils.lowercase(element.c(key)).contains(value)) {
                    z = true;
                }
                return z;
            case 2:
                if (element.m(key) && StringUtils.lowercase(element.c(key)).endsWith(value)) {
                    z = true;
                }
                return z;
            case 3:
                // Unlike the other cases, no presence check is made here, so the result depends
                // only on what c returns for the key.
                return !value.equalsIgnoreCase(element.c(key));
            default:
                if (element.m(key) && StringUtils.lowercase(element.c(key)).startsWith(value)) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return TextUtils2.concatFive("[", this.key, "=", this.value, "]");
            case 1:
                return TextUtils2.concatFive("[", this.key, "*=", this.value, "]");
            case 2:
                return TextUtils2.concatFive("[", this.key, "$=", this.value, "]");
            case 3:
                return TextUtils2.concatFive("[", this.key, "!=", this.value, "]");
            default:
                return TextUtils2.concatFive("[", this.key, "^=", this.value, "]");
        }
    }
}
