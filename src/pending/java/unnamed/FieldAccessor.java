/*
 * Wraps a property accessor together with a field name. requireValue reads the property and fails
 * with "Field <name> is not set" when the value is null. setIfAbsent writes only into an unset
 * property and returns null when it writes or finds an equal value. It returns the existing value
 * when that value conflicts.
 */
package unnamed;

public final class FieldAccessor implements ValueStore {
    public final PropertyAccessor accessor;
    public final String fieldName;

    public FieldAccessor(PropertyAccessor propertyAccessor, String str) {
        // Both arguments are null-checked up front, so a missing accessor or name fails at
        // construction.
        propertyAccessor.getClass();
        str.getClass();
        this.accessor = propertyAccessor;
        this.fieldName = str;
    }

    public final Object requireValue(Object obj) {
        Object obj2 = this.accessor.get(obj);
        if (obj2 != null) {
            return obj2;
        }
        ThrowHelpers.throwIllegalStateMessage(StringBuilderUtils.concat(new StringBuilder("Field "), this.fieldName, " is not set"));
        return null;
    }

    @Override
    public final Object setIfAbsent(Object obj, Object obj2) {
        PropertyAccessor propertyAccessor = this.accessor;
        Object obj3 = propertyAccessor.get(obj);
        if (obj3 == null) {
            propertyAccessor.set(obj, obj2);
            return null;
        } else if (obj3.equals(obj2)) {
            return null;
        } else {
            return obj3;
        }
    }

    /**
     * The field name is taken from the accessor itself.
     */
    public FieldAccessor(PropertyAccessor propertyAccessor) {
        this(propertyAccessor, propertyAccessor.getName());
    }
}
