/*
 * Format element for a fixed literal text. parseStructure splits the text into parser operations:
 * a leading run of filter-accepted characters becomes a span matching that exact text, the middle
 * becomes plain text, and a trailing accepted run becomes another span; the list is paired with an
 * empty second list. Empty text gives no operations, and equality and hashing use the text alone.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class ConstantFormatStructure implements ParsableFormat {
    public final String text;

    public ConstantFormatStructure(String text) {
        this.text = text;
    }

    @Override
    public ValueFormatter createFormatter() {
        return new ConstantFormatter();
    }

    @Override
    public ListPair parseStructure() {
        String str = this.text;
        List operations;
        // With A for accepted and x for rejected characters, AAxxAA gives span AA, plain xx, span
        // AA; xxAA gives plain xx, span AA; AAA gives only span AAA.
        if (str.length() == 0) {
            operations = EmptyList.INSTANCE;
        } else {
            ListBuilder builder = ListBuilderUtils.newBuilder();
            // A leading run of accepted characters becomes its own span.
            if (CharFilter.accepts(str.charAt(0))) {
                int length2 = str.length();
                int i2 = 0;
                String substring;
                // Scans forward to the first rejected character; if none is found the whole text
                // is the prefix.
                while (true) {
                    if (i2 >= length2) {
                        substring = str;
                        break;
                    } else if (!CharFilter.accepts(str.charAt(i2))) {
                        substring = str.substring(0, i2);
                        break;
                    } else {
                        i2++;
                    }
                }
                builder.add(new SpanParserOperation(ListBuilderUtils.listOf(new FixedTextConsumer(substring))));
                int length3 = str.length();
                int i3 = 0;
                // Repeats the scan to drop the prefix; an all-accepted text leaves str empty, so
                // nothing more is added below.
                while (true) {
                    if (i3 >= length3) {
                        str = "";
                        break;
                    } else if (!CharFilter.accepts(str.charAt(i3))) {
                        str = str.substring(i3);
                        break;
                    } else {
                        i3++;
                    }
                }
            }
            // When this runs, str is non-empty and begins with a rejected character, either
            // because the prefix was removed or because the first character was never accepted.
            if (str.length() > 0) {
                // A trailing run of accepted characters is split off after the plain text.
                if (CharFilter.accepts(str.charAt(str.length() - 1))) {
                    String substring2 = "";
                    int length4 = str.length() - 1;
                    // Scans backward to the last rejected character and keeps everything up to and
                    // including it; since str starts with a rejected character, the scan always
                    // finds one and substring2 does not stay empty.
                    while (-1 < length4) {
                        if (!CharFilter.accepts(str.charAt(length4))) {
                            substring2 = str.substring(0, length4 + 1);
                            break;
                        }
                        length4--;
                    }
                    builder.add(new PlainTextParserOperation(substring2));
                    int length5 = str.length() - 1;
                    // Second backward scan keeps only the accepted suffix after the last rejected
                    // character.
                    while (-1 < length5) {
                        if (!CharFilter.accepts(str.charAt(length5))) {
                            str = str.substring(length5 + 1);
                            break;
                        }
                        length5--;
                    }
                    builder.add(new SpanParserOperation(ListBuilderUtils.listOf(new FixedTextConsumer(str))));
                } else {
                    // No trailing accepted run, so the whole remainder becomes one plain-text
                    // operation.
                    builder.add(new PlainTextParserOperation(str));
                }
            }
            operations = ListBuilderUtils.build(builder);
        }
        return new ListPair(operations, EmptyList.INSTANCE);
    }

    public boolean equals(Object obj) {
        return (obj instanceof ConstantFormatStructure) && Equality.areEqual(this.text, ((ConstantFormatStructure) obj).text);
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder("ConstantFormatStructure("), this.text, ')');
    }
}
