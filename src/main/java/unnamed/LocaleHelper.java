/*
 * Static wrappers that parse a comma-separated string of language tags into a LocaleList and apply
 * that list as a TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public class LocaleHelper {
    private LocaleHelper() {} // not instantiable

    public static LocaleList parseLocaleList(String localeString) {
        return LocaleList.forLanguageTags(localeString);
    }

    public static void applyTextLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }
}
