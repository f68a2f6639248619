/*
 * Value kind wrapping one class literal; equality and hashing delegate to that literal, and
 * toString wraps it in the NormalClass label.
 */
package unnamed;

public final class NormalClass extends ClassValueKind {

    public final ClassLiteral value;

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NormalClass)) {
            return false;
        } else {
            NormalClass otherClass = (NormalClass) other;
            // areEqual also treats two null values as equal, unlike calling equals directly.
            return Intrinsics.areEqual(this.value, otherClass.value);
        }
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }

    public NormalClass(ClassLiteral value) {
        super(0);
        this.value = value;
    }
}
