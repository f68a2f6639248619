/*
 * Abstract holder for one value whose equality, hash and string form all go through getValue, so a
 * subclass overriding it changes all three; subclasses supply transform.
 */
package unnamed;

public abstract class ValueWrapper2 {
    public final Object value;

    public ValueWrapper2(Object value) {
        this.value = value;
    }

    public abstract ItemBase transform(ModuleDescriptorRef module);

    public Object getValue() {
        return value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof, so different subclasses holding equal values compare equal.
        return other instanceof ValueWrapper2 && Equality.areEqual(getValue(), ((ValueWrapper2) other).getValue());
    }

    public final int hashCode() {
        Object value = getValue();
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return String.valueOf(getValue());
    }
}
