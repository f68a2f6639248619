/*
 * Item value spec holding a string and passing 0 to the parent constructor; getValue returns that
 * string, and equality and hashing use it alone, so hashCode requires it non-null.
 */
package unnamed;

public final class StringValue extends ValueSpec.Item {
    public final String value;

    public StringValue(String str) {
        super(0);
        this.value = str;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return Equality.areEqual(this.value, ((StringValue) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
