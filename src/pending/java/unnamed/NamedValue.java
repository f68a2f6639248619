/*
 * Value holder that prints as its name rather than the value given to the superclass.
 */
package unnamed;

public final class NamedValue extends ValueHolder {
    public final String name;

    public NamedValue(String str, String str2) {
        super(str2);
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
