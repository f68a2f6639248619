/*
 * Singleton matcher for JSON media types. A type matching APPLICATION_JSON passes at once;
 * otherwise the type and subtype, without parameters, must start with "application/" and end with
 * "+json".
 */
package unnamed;

public final class JsonMediaTypeMatcher implements ChunkMatcher {
    public static final JsonMediaTypeMatcher INSTANCE = new JsonMediaTypeMatcher();

    private JsonMediaTypeMatcher() {
    }

    @Override
    public final boolean matches(MediaType2 input) {
        if (!input.match(ApplicationMediaTypes.APPLICATION_JSON)) {
            // Parameters are dropped before checking for an "application/...+json" type.
            String value = (!input.parameters.isEmpty() ? new MediaType2(input.type, input.subtype) : input).toString();
            // For example, a type whose text is application/problem+json passes both checks.
            if (!StringIsBlankUtils.startsWith(value, "application/", true)
                    || !StringCompare.endsWith(value, "+json", true)) {
                return false;
            }
        }
        return true;
    }
}
