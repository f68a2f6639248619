/*
 * Value type carrying one sendId string. Equality compares sendId through EqualityChecks.areEqual,
 * hashCode uses the string's own hash, and toString starts with DirectOpen(sendId= and ends with
 * ')'. The constructor passes 0 to the superclass.
 */
package unnamed;

public final class DirectOpen extends com.urbanairship.iam.legacy.b {
    public final String sendId;

    public DirectOpen(String str) {
        super(0);
        this.sendId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectOpen)) {
            return false;
        }
        return EqualityChecks.areEqual(this.sendId, ((DirectOpen) obj).sendId);
    }

    @Override
    public final int hashCode() {
        return this.sendId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("DirectOpen(sendId="), this.sendId, ')');
    }
}
