/*
 * Contract for date values that supports unit arithmetic, field and date replacement, and
 * measuring the distance to another value.
 */
package unnamed;

import org.threeten.bp.LocalDate;

public interface LocalDateTemporal extends DateTimeAccessor {
    LocalDateTemporal plus(long amount, DateTimeUnit unit);

    long until(LocalDateTemporal end, DateTimeUnit unit);

    LocalDateTemporal with(long value, DateTimeField field);

    LocalDateTemporal minus(long amount, DateTimeUnit unit);

    LocalDateTemporal withDate(LocalDate date);
}
