/*
 * Wraps an Android LocaleList inside a LocaleListHolder, built either by parse from a
 * comma-separated tag string or directly from a holder. size, getLocale, hashCode and toString go
 * straight to the inner LocaleList, while equals compares the holders.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared instance wrapping a zero-length LocaleList.
     */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListHolder(new LocaleList(new Locale[0])));
    public final LocaleListHolder list;

    /**
     * Parses a comma-separated list of language tags. A null or empty string yields {@link #EMPTY}.
     */
    public static LocaleListCompat parse(String s) {
        if (s != null && !s.isEmpty()) {
            // The -1 limit keeps empty tokens, so "en,,fr" gives three entries; tokens are not
            // trimmed, so " fr" reaches forLanguageTag with its leading space.
            String[] tokens = s.split(",", -1);
            int size = tokens.length;
            Locale[] localeArray = new Locale[size];
            for (int i = 0; i < size; i++) {
                localeArray[i] = Locale.forLanguageTag(tokens[i]);
            }
            return new LocaleListCompat(new LocaleListHolder(new LocaleList(localeArray)));
        } else {
            return EMPTY;
        }
    }

    public LocaleListCompat(LocaleListHolder localeList) {
        list = localeList;
    }

    public final Locale getLocale(int index) {
        return list.localeList.get(index);
    }

    public final int size() {
        return list.localeList.size();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            return list.equals(((LocaleListCompat) other).list);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return list.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return list.localeList.toString();
    }
}
