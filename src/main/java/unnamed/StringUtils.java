/*
 * Null-tolerant string helpers: null becomes an empty string, and lowercasing uses Locale.ROOT so
 * results don't change with the device locale.
 */
package unnamed;

import java.util.Locale;

public final class StringUtils
{
    public static String lowercase(String value)
    {
        return value != null ? value.toLowerCase(Locale.ROOT) : "";
    }

    public static String trimLowercase(String value)
    {
        return lowercase(value).trim();
    }

    public static String concatTwo(String first, String second)
    {
        return first + second;
    }
}
