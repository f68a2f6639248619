/*
 * Toggle-type form field holding an identifier, an optional original Boolean value and field type
 * info, exposed through the base class accessors c, d and e. Equality and hashing use all three
 * fields.
 */
package unnamed;

import com.urbanairship.android.layout.reporting.ThomasFormField$Type;

public final class ToggleFormField extends com.urbanairship.android.layout.reporting.c {
    public final String identifier;
    public final Boolean originalValue;
    public final FormFieldTypeInfo fieldType;

    public ToggleFormField(String str, Boolean bool, FormFieldTypeInfo formFieldTypeInfo) {
        // Rejects a null identifier before the superclass is built.
        str.getClass();
        super(ThomasFormField$Type.TOGGLE);
        this.identifier = str;
        this.originalValue = bool;
        this.fieldType = formFieldTypeInfo;
    }

    @Override
    public final FormFieldType c() {
        return this.fieldType;
    }

    @Override
    public final String d() {
        return this.identifier;
    }

    @Override
    public final Object e() {
        return this.originalValue;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut first; otherwise only another ToggleFormField with equal identifier,
        // value and type matches.
        if (this != o) {
            if (o instanceof ToggleFormField) {
                ToggleFormField other = (ToggleFormField) o;
                if (Equality.areEqual(this.identifier, other.identifier) && Equality.areEqual(this.originalValue, other.originalValue) && Equality.areEqual(this.fieldType, other.fieldType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // E.g. identifier hash 2, value true (hash 1231), type hash 5: (2*31+1231)*31+5 = 40088; a
        // null value adds 0.
        int result = this.identifier.hashCode() * 31;
        Boolean value = this.originalValue;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        return this.fieldType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Toggle(identifier=" + this.identifier + ", originalValue=" + this.originalValue + ", fieldType=" + this.fieldType + ")";
    }
}
