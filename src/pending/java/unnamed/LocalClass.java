/*
 * ClassOrigin variant that identifies a local class by its ItemBase type. equals, hashCode and
 * toString all rest on that type alone.
 */
package unnamed;

public final class LocalClass extends ClassOrigin {
    public final ItemBase type;

    public LocalClass(ItemBase type) {
        super(0);
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalClass)) {
            return false;
        }
        LocalClass localClass = (LocalClass) obj;
        // Two instances are equal exactly when their types compare equal through i65.a.
        return i65.a(this.type, localClass.type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
