/*
 * Holds a string value and reports the same fixed type code from getType for every instance.
 */
package unnamed;

public final class TypedStringValue implements TypedItem {
    public final String value;

    public TypedStringValue(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
