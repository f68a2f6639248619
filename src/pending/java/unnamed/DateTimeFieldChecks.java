/*
 * Checks that a parsed date-time field is present and throws kotlinx DateTimeFormatException when
 * it is null, naming the field twice in the message. The class also holds an empty format holder
 * and a lazily built formatter.
 */
package unnamed;

import kotlinx.datetime.DateTimeFormatException;

public abstract class DateTimeFieldChecks {
    public static final DateTimeFormatHolder EMPTY_FORMAT = new DateTimeFormatHolder(null, null);
    public static final LazyProvider lazyFormatter$delegate = kotlin.b.a(new LazyInitializer(12));

    public static final void requireField(Object field, String fieldName) {
        if (field != null) {
            return;
        }
        throw new DateTimeFormatException(TextUtils2.concatFive("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
    }
}
