/*
 * Immutable pair of a trigger id and a flag, with equality, hashing and text based on both fields.
 */
package unnamed;

public final class MatchResult {
    public final String triggerId;
    public final boolean isTriggered;

    public MatchResult(String triggerId, boolean isTriggered) {
        this.triggerId = triggerId;
        this.isTriggered = isTriggered;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MatchResult) {
            MatchResult other = (MatchResult)object;
            if (EqualityUtils.areEqual(this.triggerId, other.triggerId) && this.isTriggered == other.isTriggered) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // A null triggerId throws NullPointerException here. Example: for id hash h and true, the
        // result is 31*h + 1231; for false it is 31*h + 1237.
        return this.triggerId.hashCode() * 31 + Boolean.hashCode(this.isTriggered);
    }

    public String toString() {
        return "MatchResult(triggerId=" + this.triggerId + ", isTriggered=" + this.isTriggered + ')';
    }
}
