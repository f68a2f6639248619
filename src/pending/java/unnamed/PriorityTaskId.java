/*
 * Value type wrapping a long identifier, equal by identifier alone. Its hash and string form also
 * include a priority that is always 0.
 */
package unnamed;

public final class PriorityTaskId {
    public final long identifier;

    public PriorityTaskId(long identifier) {
        this.identifier = identifier;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PriorityTaskId) {
            PriorityTaskId priorityTaskId = (PriorityTaskId) obj;
            if (this.identifier == priorityTaskId.identifier) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode(0) adds 0, so the result is Long.hashCode(identifier) * 31; identifier
        // 2 gives 62.
        return Integer.hashCode(0) + Long.hashCode(this.identifier) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PriorityTaskId(identifier=");
        return ArgsStringHelper.appendLongAndClose(this.identifier, ", priority=0)", sb);
    }
}
