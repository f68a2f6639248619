/*
 * Turns a string input into an Android Uri, ignoring the parse context.
 */
package unnamed;

import android.net.Uri;

public final class UriParser implements Parser {
    @Override
    public final Object parseUri(Object obj, ParseContext parseContext) {
        return Uri.parse((String) obj);
    }
}
