/*
 * Shared logic for a date-time tied to an offset and a zone, built on three abstract parts: a
 * local date-time, an offset and a zone. Field reads, ranges and queries mostly go to the local
 * date-time; two ChronoFields are answered from the epoch second and the offset instead. Ordering
 * and equality both use compareInstant, which compares the epoch second first and then breaks ties
 * in a fixed order. hashCode mixes the local date-time, the offset and the zone.
 */
package unnamed;

import java.util.Comparator;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public abstract class ZonedDateTimeBase extends TemporalBase implements Comparable {

    // Instant-based comparator; constructed here but not kept
    static {
        new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                ZonedDateTimeBase first = (ZonedDateTimeBase) o;
                ZonedDateTimeBase second = (ZonedDateTimeBase) o1;
                int cmp = NumberUtil.compareLongs(first.toEpochSecond(), second.toEpochSecond());
                return cmp == 0 ? NumberUtil.compareLongs(first.getTime().z(), second.getTime().z()) : cmp;
            }
        };
    }

    /**
     * Applies the inherited plus, then passes the result through n().e of getChronology() so a
     * ZonedDateTimeBase is returned.
     */
    public ZonedDateTimeBase plusUnit(long j, DateTimeUnit unit) {
        return getChronology().n().e(super.plus(j, unit));
    }

    @Override
    public TemporalValue plus(long j, DateTimeUnit unit) {
        return plusUnit(j, unit);
    }

    @Override
    public long getLong(DateTimeField field) {
        // ChronoField ordinal 28 yields the epoch second, ordinal 29 the offset's b field, and
        // every other ChronoField is read from the local date-time; other field types compute
        // their own value.
        if (field instanceof ChronoField) {
            int ordinal = ((ChronoField) field).ordinal();
            if (ordinal != 28) {
                return ordinal != 29 ? getDateTime().getLong(field) : getOffset().b;
            }
            return toEpochSecond();
        }
        return field.getFrom(this);
    }

    @Override
    public final int compareTo(Object otherObj) {
        // Casts, so comparing with a different type throws ClassCastException.
        return compareInstant((ZonedDateTimeBase) otherObj);
    }

    @Override
    public int get(DateTimeField field) {
        if (field instanceof ChronoField) {
            // Ordinal 28 cannot fit in an int and throws; ordinal 29 returns the offset's b; other
            // ChronoFields come from the local date-time.
            switch (((ChronoField) field).ordinal()) {
                case 28:
                    throw new UnsupportedTemporalTypeException(TextUtils2.concatModel("Field too large for an int: ", field));
                case 29:
                    return getOffset().b;
                default:
                    break;
            }
            return getDateTime().get(field);
        }
        return super.get(field);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZonedDateTimeBase)) {
            return false;
        }
        ZonedDateTimeBase zonedDateTime = (ZonedDateTimeBase) obj;
        // Equal only when compareInstant finds no difference in any tie-breaker, so the same
        // instant in different zones is not equal.
        if (compareInstant(zonedDateTime) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public ValueRange range(DateTimeField field) {
        if (!(field instanceof ChronoField)) {
            return field.rangeFor(this);
        }
        // INSTANT_SECONDS and OFFSET_SECONDS use the range stored on the field itself, since the
        // local date-time has no value for them.
        if (field != ChronoField.INSTANT_SECONDS && field != ChronoField.OFFSET_SECONDS) {
            return getDateTime().range(field);
        }
        return ((ChronoField) field).b;
    }

    @Override
    public int hashCode() {
        // The zone hash is rotated left by 3 bits before the XOR, so it does not line up bit for
        // bit with the other two hashes.
        int hash = (getDateTime().hashCode() ^ getOffset().b) ^ Integer.rotateLeft(getZone().hashCode(), 3);
        return hash;
    }

    @Override
    public TemporalValue withDate(LocalDate localDate) {
        return withAdjuster(localDate);
    }

    @Override
    public Object query(DateTimeQuery query) {
        if (query == DateTimeQueries.ZONE_ID || query == DateTimeQueries.ZONE) {
            return getZone();
        }
        if (query == DateTimeQueries.CHRONOLOGY) {
            return getChronology().n();
        }
        if (query == DateTimeQueries.PRECISION) {
            return ChronoUnit.NANOS;
        }
        if (query == DateTimeQueries.OFFSET) {
            return getOffset();
        }
        // The LOCAL_DATE answer is rebuilt from the epoch day rather than returned as the stored
        // date object.
        if (query == DateTimeQueries.LOCAL_DATE) {
            return LocalDate.E(getChronology().toEpochDay());
        }
        if (query == DateTimeQueries.LOCAL_TIME) {
            return getTime();
        }
        return super.query(query);
    }

    public final int compareInstant(ZonedDateTimeBase otherDateTime) {
        int cmp = NumberUtil.compareLongs(toEpochSecond(), otherDateTime.toEpochSecond());
        // Tie-break order after the epoch second: field d of getTime(), then the local date-time,
        // the zone id, and finally the chronology id from n().
        if (cmp == 0 && (cmp = getTime().d - otherDateTime.getTime().d) == 0 && (cmp = getDateTime().compareDateTime(otherDateTime.getDateTime())) == 0 && (cmp = getZone().getId().compareTo(otherDateTime.getZone().getId())) == 0) {
            return getChronology().n().getId().compareTo(otherDateTime.getChronology().n().getId());
        }
        return cmp;
    }

    public org.threeten.bp.chrono.ChronoLocalDate getChronology() {
        return getDateTime().toDate();
    }

    public LocalTime getTime() {
        return getDateTime().toTime();
    }

    public final long toEpochSecond() {
        // Example: epoch day 1, A() of 3600 and an offset b of 3600 give 86400 + 3600 - 3600 =
        // 86400.
        return getChronology().toEpochDay() * 86400 + getTime().A() - ((long) getOffset().b);
    }

    @Override
    public String toString() {
        String str = getDateTime().toString() + getOffset().c;
        // The bracketed zone is left off only when getOffset() and getZone() return the identical
        // object; an equal but distinct zone is still appended.
        if (getOffset() == getZone()) {
            return str;
        }
        return str + '[' + getZone().toString() + ']';
    }

    public ZonedDateTimeBase withAdjuster(DateTimeAdjuster adjuster) {
        // The adjuster works on this object, and its result is passed through n().e of
        // getChronology() to return a ZonedDateTimeBase.
        return getChronology().n().e(adjuster.adjust(this));
    }

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();

    @Override
    public abstract ZonedDateTimeBase plusAmount(long amount, DateTimeUnit unit);

    public abstract LocalDateTimeBase getDateTime();

    @Override
    public abstract ZonedDateTimeBase withField(long value, DateTimeField field);

    public abstract ZonedDateTimeBase withZoneSameInstant(ZoneId zone);

    public abstract ZonedDateTimeBase withZoneSameLocal(ZoneId zone);
}
