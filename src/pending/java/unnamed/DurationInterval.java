/*
 * Trigger mode that carries a duration value, with value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class DurationInterval extends TriggerMode {
    public final long value;

    public DurationInterval(long value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DurationInterval)) {
            return false;
        } else {
            DurationInterval that = (DurationInterval) other;

            // Compares through DurationValues.areEqual rather than plain ==, so equality follows
            // that helper's rule for duration values.
            if (!DurationValues.areEqual(this.value, that.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        DurationCompanion companion = DurationValues.Companion;
        // Hashes the raw long, so equal raw values always give the same hash.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Produces a string of the form Interval(value=...), with the duration rendered by
        // DurationValues.format.
        return "Interval(value=" + DurationValues.format(this.value) + ')';
    }
}
