/*
 * Constraint status that carries an int reason. Two instances are equal exactly when their reasons
 * match, and hashCode and toString use the same field.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsStatus {

    public final int reason;

    public ConstraintsNotMet(final int reason) {
        // Every instance passes 0 to the parent, whatever its reason.
        super(0);
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true; // Same object check

        if (!(other instanceof ConstraintsNotMet)) return false; // Type check

        final ConstraintsNotMet that = (ConstraintsNotMet) other;

        if (this.reason != that.reason) return false; // Compare reason field

        return true; // All fields are equal
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(reason);
    }

    @Override
    public String toString() {
        return ArgsStringHelper.wrapInt(reason, "ConstraintsNotMet(reason=", ")");
    }
}
