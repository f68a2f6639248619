/*
 * Abstract field description whose toString reports the field's name and default value, taken from
 * the subclass getters.
 */
package unnamed;

public abstract class FieldDefinition {
    public abstract FieldAccessor getConverter();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract FieldType getFieldType();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
