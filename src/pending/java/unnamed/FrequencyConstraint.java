/*
 * Immutable value naming a constraint by identifier, with a count and a range. The range is an
 * encoded duration handled through DurationOps. Equality, hashing and the text form all cover the
 * same three fields, so two constraints with equal fields act as one key.
 */
package unnamed;

public final class FrequencyConstraint {
    public static final com.urbanairship.automation.limits.a Companion = new com.urbanairship.automation.limits.a(0);
    public final int count;
    public final String identifier;
    public final long range;

    public FrequencyConstraint(String identifier, long range, int count) {
        this.identifier = identifier;
        this.range = range;
        this.count = count;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrequencyConstraint)) {
            return false;
        }
        FrequencyConstraint frequencyConstraint = (FrequencyConstraint) other;
        // The range is compared with DurationOps.isEqual rather than ==, matching how it is
        // formatted and hashed as a duration.
        return this.identifier.equals(frequencyConstraint.identifier) && DurationOps.isEqual(this.range, frequencyConstraint.range) && this.count == frequencyConstraint.count;
    }

    public final int hashCode() {
        // The identifier's hash is scaled by 31 and mixed with the range, and the count is then
        // added, so all three fields used by equals feed the hash.
        return Integer.hashCode(this.count) + HashCodes.mixLong(this.identifier.hashCode() * 31, this.range, 31);
    }

    public final String toString() {
        // The output has the form FrequencyConstraint(identifier=…, range=<formatted duration>,
        // count=…), with a closing parenthesis.
        StringBuilder sb = new StringBuilder("FrequencyConstraint(identifier=");
        sb.append(this.identifier);
        sb.append(", range=");
        sb.append((Object) DurationOps.format(this.range));
        sb.append(", count=");
        return StringBuilders.finishWithInt(sb, this.count, ')');
    }
}
