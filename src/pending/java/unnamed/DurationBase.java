/*
 * Base temporal type that adds by delegating to minus with the negated amount, and applies itself
 * to a LocalDate through the date's b method.
 */
package unnamed;

import org.threeten.bp.LocalDate;

public abstract class DurationBase
extends TemporalAccessorBase
implements LocalDateTemporal {
    @Override
    public LocalDateTemporal withDate(LocalDate date) {
        return date.b(this);
    }

    @Override
    public LocalDateTemporal plus(long amount, DateUnit unit) {
        LocalDateTemporal localDateTemporal = this;
        long step = amount;
        // Long.MIN_VALUE cannot be negated, so it is applied in two steps.
        if (amount == Long.MIN_VALUE) {
            localDateTemporal = localDateTemporal.minus(Long.MAX_VALUE, unit);
            // The two steps subtract Long.MAX_VALUE and then 1, 2^63 in total, which is exactly
            // -Long.MIN_VALUE.
            step = -1;
        }
        return localDateTemporal.minus(- step, unit);
    }
}
