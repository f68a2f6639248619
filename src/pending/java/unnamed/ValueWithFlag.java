/*
 * Pairs an arbitrary value with a boolean flag, both fixed at construction and returned unchanged
 * by the ValueHolder accessors.
 */
package unnamed;

public final class ValueWithFlag implements ValueHolder {
    public final Object value;
    public final boolean flag;

    public ValueWithFlag(Object obj, boolean z) {
        this.value = obj;
        this.flag = z;
    }

    @Override
    public final boolean isFlag() {
        return this.flag;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
